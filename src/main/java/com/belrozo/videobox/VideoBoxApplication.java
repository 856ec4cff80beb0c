/*
 * The app's Application. Its onCreate is the app's start: it creates and sets going the parts every screen reaches
 * through getNonNullInstance() (the engine stand-in, the bridge with its route tables, the business modules).
 * The meeting and clips processes are separate processes in the full product; here they run in this one, so the
 * process members answer for the in-process state.
 */
package com.belrozo.videobox;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.bridge.ZmBridge;
import us.zoom.libtools.ZmBaseApplication;

public class VideoBoxApplication extends ZmBaseApplication {

    @Nullable
    private static VideoBoxApplication sSelf;

    /** Whether the meeting (conf) process is up: set while a meeting runs. */
    private boolean mConfProcessRunning;
    /** Whether the clips process is up. */
    private boolean mZClipsProcessRunning;
    /** Whether this process is connected to the PT (main) service. */
    private boolean mPTServiceConnected;

    @Override
    public void onCreate() {
        sSelf = this;
        super.onCreate();
        // The bridge registers its route and service tables once, as it is created.
        ZmBridge.getInstance();
        // Each process's receiver of the business-line messenger serves the requests the other processes
        // send it; the meeting and clips processes run in this one here.
        us.zoom.component.blbase.blcore.messenger.BLMessenger.getInstance().registerMeetingReceiver(
                new MeetingMessageReceiver());
        us.zoom.component.blbase.blcore.messenger.BLMessenger.getInstance().registerClipsReceiver(
                new ClipsMessageReceiver());
        us.zoom.component.blbase.blcore.messenger.BLMessenger.getInstance().registerPTReceiver(
                new PTMessageReceiver());
        // The meeting's business modules (polling, Q&A) come up when a meeting starts.
        com.belrozo.videobox.conference.jni.ZmConfDefaultCallback.getInstance().registerOuterListener(
                MeetingBusinessModules.getInstance());
        // The Intune library asks this assistant during a Microsoft (Intune) sign-in.
        us.zoom.intunelib.ZmIntuneLoginManager.getInstance().setLoginAssistant(new IntuneLoginAssistantImpl());
        // The common code asks the business layer through these checkers.
        ZmBusinessCheckers checkers = new ZmBusinessCheckers();
        BusinessProxyMgr.setChecker(checkers);
        BusinessPTProxyMgr.setChecker(checkers);
        BusinessConfProxyMgr.setChecker(checkers);
        // The call status the common code reads: a meeting, else a phone call, else none.
        us.zoom.business.common.BusinessContext.getInstance().setCallStatusProvider(() -> isConfProcessRunning() ? 2
                : com.belrozo.videobox.sip.server.CmmSIPCallManager.getInstance().hasActiveCall() ? 1 : 0);
        // The common business layer is set up; the meeting trackers may send from now on.
        us.zoom.business.common.BusinessCommonManager.getInstance().init();
        // Every image load goes through the image loader: its URL-to-file cache map is loaded, pruned and saved.
        us.zoom.libtools.image.ImageLoader.getInstance().initHandler();
    }

    @Nullable
    public static VideoBoxApplication getInstance() {
        return sSelf;
    }

    @NonNull
    public static VideoBoxApplication getNonNullInstance() {
        if (sSelf == null) {
            throw new IllegalStateException("VideoBoxApplication is not created yet");
        }
        return sSelf;
    }

    @NonNull
    public static VideoBoxApplication getNonNullSelfInstance() {
        return getNonNullInstance();
    }

    @Nullable
    public static Context getGlobalContext() {
        return sSelf == null ? null : sSelf.getApplicationContext();
    }

    public void connectPTService() {
        mPTServiceConnected = true;
    }

    public boolean isConfProcessRunning() {
        return mConfProcessRunning;
    }

    public void setConfProcessRunning(boolean running) {
        mConfProcessRunning = running;
    }

    public boolean isZClipsProcessRunning() {
        return mZClipsProcessRunning;
    }

    public void setZClipsProcessRunning(boolean running) {
        mZClipsProcessRunning = running;
    }

    public void stopConfProcessDirect() {
        mConfProcessRunning = false;
    }
}

/*
 * Supplies car UI screens to the zauto layer and forwards conference user changes to
 * ZAutoController. Screens are created lazily and cached: the voice and media screens always, and
 * the dashboard and navigation screens only once a live activity is held through the weak
 * reference. Construction registers this object as an outer listener on ZmConfDefaultCallback, and
 * release() unregisters it, drops the activity and releases the navigation and dashboard screens.
 * Conference callbacks do nothing and return false when no activity is available.
 */
package com.belrozo.videobox.auto;

import com.belrozo.videobox.conference.helper.ConfUserHelper;
import com.belrozo.videobox.conference.jni.IZmConfCallback;
import com.belrozo.videobox.conference.jni.ZmConfDefaultCallback;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.zauto.ZAutoController;
import com.belrozo.zauto.api.IAutoScreenProvider;
import com.belrozo.zauto.api.IDashboardScreen;
import com.belrozo.zauto.api.IMediaScreen;
import com.belrozo.zauto.api.INavigationScreen;
import com.belrozo.zauto.api.IVoiceScreen;

import java.lang.ref.WeakReference;

import us.zoom.uicommon.activity.ZMActivity;

public class AutoCallbackManager implements IAutoScreenProvider, IZmConfCallback {
    private INavigationScreen navigationScreen = null;
    private IMediaScreen mediaScreen = null;
    private IDashboardScreen dashboardScreen = null;
    private IVoiceScreen voiceScreen = null;
    /**
     * Weak, so this manager does not keep the activity alive; every use checks that the activity
     * is still present.
     */
    private WeakReference<ZMActivity> activityRef = null;

    /**
     * Chains to the no-argument constructor, so listener registration happens before the activity
     * is stored.
     */
    public AutoCallbackManager(ZMActivity activity) {
        this();
        this.activityRef = new WeakReference<>(activity);
    }

    public AutoCallbackManager() {
        ZmConfDefaultCallback.getInstance().registerOuterListener(this);
    }

    /**
     * Replacing the activity does not rebuild screens already cached with the previous one.
     */
    public void setActivity(ZMActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public IVoiceScreen getVoiceScreen() {
        if (this.voiceScreen == null) {
            this.voiceScreen = new AutoVoiceScreen();
        }
        return this.voiceScreen;
    }

    /**
     * Returns null until an activity is available; once built, the screen stays cached even if the
     * activity is later collected.
     */
    @Override
    public IDashboardScreen getDashboardScreen() {
        WeakReference<ZMActivity> weakReference;
        if (this.dashboardScreen == null && (weakReference = this.activityRef) != null && weakReference.get() != null) {
            this.dashboardScreen = new AutoDashboardScreen(this.activityRef.get());
        }
        return this.dashboardScreen;
    }

    @Override
    public IMediaScreen getMediaScreen() {
        if (this.mediaScreen == null) {
            this.mediaScreen = new AutoMediaScreen();
        }
        return this.mediaScreen;
    }

    @Override
    public INavigationScreen getNavigationScreen() {
        WeakReference<ZMActivity> weakReference;
        if (this.navigationScreen == null && (weakReference = this.activityRef) != null && weakReference.get() != null) {
            this.navigationScreen = new AutoNavigationScreen(this.activityRef.get());
        }
        return this.navigationScreen;
    }

    /**
     * Only the navigation and dashboard screens are released here; the voice and media screens are
     * left as they are.
     */
    @Override
    public void release() {
        ZmConfDefaultCallback.getInstance().unregisterOuterListener(this);
        this.activityRef = null;
        INavigationScreen navigation = this.navigationScreen;
        if (navigation != null) {
            navigation.release();
        }
        IDashboardScreen dashboard = this.dashboardScreen;
        if (dashboard != null) {
            dashboard.release();
        }
    }

    /**
     * Event types 0 and 1 push a user count to ZAutoController and return true; any other type
     * falls back to the interface default.
     */
    @Override
    public boolean onUserEvent(int instType, int eventType, long userId, long extraId, int extraFlag) {
        ZMActivity activity;
        WeakReference<ZMActivity> weakReference = this.activityRef;
        if (weakReference == null || (activity = weakReference.get()) == null) {
            return false;
        }
        if (eventType != 1 && eventType != 0) {
            return IZmConfCallback.super.onUserEvent(instType, eventType, userId, extraId, extraFlag);
        }
        int[] userCounts = ConfUserHelper.getUserCounts();
        // Only the first entry of the counts array is sent; the other entries are ignored.
        int userCount = userCounts[0];
        ZAutoController.getInstance(activity.getApplicationContext()).updateUserCount(userCount);
        return true;
    }

    /**
     * Status types 9, 8, 13 and 15 refresh the car's status text from
     * ZmVideoMultiInstHelper.getVideoStatusText(); any other type goes to the interface default.
     */
    @Override
    public boolean onUserStatusChanged(int instType, int statusType, long userId, int extra, boolean changed) {
        ZMActivity activity;
        WeakReference<ZMActivity> weakReference = this.activityRef;
        if (weakReference == null || (activity = weakReference.get()) == null) {
            return false;
        }
        if (statusType != 9 && statusType != 8 && statusType != 13 && statusType != 15) {
            return IZmConfCallback.super.onUserStatusChanged(instType, statusType, userId, extra, changed);
        }
        String statusText = ZmVideoMultiInstHelper.getVideoStatusText();
        ZAutoController.getInstance(activity.getApplicationContext()).updateStatusText(statusText);
        return true;
    }
}

/*
 * Stands in for the PT (main) engine's UI callback hub: the listeners the app adds hear the engine's
 * events, which the engine (here: the app's own stand-in calls) dispatches on the main thread. The
 * Kubi service is started when the user enabled the Kubi robot.
 */
package com.belrozo.videobox.ptapp;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.kubi.KubiDeviceManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.business.interfaces.ILoginFailListener;
import us.zoom.business.interfaces.IPTUIListener;
import us.zoom.libtools.storage.PreferenceUtil;

public class PTUI {

    private static final PTUI sInstance = new PTUI();

    private final List<IPTUIListener> mListeners = new ArrayList<>();
    private final List<ILoginFailListener> mLoginFailListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @NonNull
    public static PTUI getInstance() {
        return sInstance;
    }

    public void addPTUIListener(@NonNull IPTUIListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removePTUIListener(@NonNull IPTUIListener listener) {
        mListeners.remove(listener);
    }

    public void addLoginFailListener(@NonNull ILoginFailListener listener) {
        if (!mLoginFailListeners.contains(listener)) {
            mLoginFailListeners.add(listener);
        }
    }

    public void removeLoginFailListener(@NonNull ILoginFailListener listener) {
        mLoginFailListeners.remove(listener);
    }

    /** The engine reports an app event; listeners hear it on the main thread. */
    public void dispatchPTAppEvent(int eventId, long result) {
        mHandler.post(() -> {
            for (IPTUIListener l : new ArrayList<>(mListeners)) {
                l.onPTAppEvent(eventId, result);
            }
        });
    }

    /** Starts the Kubi service (without auto-connect) when the user enabled the Kubi robot. */
    public void checkStartKubiService() {
        if (PreferenceUtil.readBooleanValue("enable_kubi_device", false)) {
            KubiDeviceManager manager = KubiDeviceManager.getInstance(VideoBoxApplication.getGlobalContext());
            if (manager != null) {
                manager.startKubiService("us.zoom.videomeetings.KubiContract.ACTION_START_KUBI_SERVICE_NO_AUTO_CONNECT");
            }
        }
    }

    /** The engine waits for the user to confirm the login disclaimer. */
    private volatile boolean mLoginDisclaimerConfirmPending;

    public void setLoginDisclaimerConfirmFlag() {
        mLoginDisclaimerConfirmPending = true;
    }

    public boolean isLoginDisclaimerConfirmPending() {
        return mLoginDisclaimerConfirmPending;
    }

    public void ClearLoginDisclaimerConfirmFlag() {
        mLoginDisclaimerConfirmPending = false;
    }
}

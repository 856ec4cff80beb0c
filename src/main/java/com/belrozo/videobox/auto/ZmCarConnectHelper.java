/*
 * Joins the car to the app: made on first use, it starts CarConnectionDetector and listens to it.
 * While a car is connected, an AutoCallbackManager (made from the front screen) gives the car host
 * its screens; it is released when the car goes. Meetings use the car connection while a car is
 * connected.
 */
package com.belrozo.videobox.auto;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.zauto.ZAutoController;

import us.zoom.uicommon.activity.ZMActivity;

public class ZmCarConnectHelper implements CarConnectionDetector.ConnectionListener {

    private static ZmCarConnectHelper instance;

    @Nullable
    private AutoCallbackManager callbackManager;

    private ZmCarConnectHelper() {
        CarConnectionDetector detector = CarConnectionDetector.getInstance();
        detector.setListener(this);
        Context context = VideoBoxApplication.getGlobalContext();
        if (context != null) {
            detector.initialize(context);
        }
    }

    public static synchronized ZmCarConnectHelper getInstance() {
        if (instance == null) {
            instance = new ZmCarConnectHelper();
        }
        return instance;
    }

    public boolean shouldUseCarConnectForMeeting() {
        return CarConnectionDetector.getInstance().isCarConnected();
    }

    @Override
    public void onCarConnectionChanged(boolean connected) {
        Context context = VideoBoxApplication.getGlobalContext();
        if (context == null) {
            return;
        }
        ZAutoController controller = ZAutoController.getInstance(context);
        if (connected && callbackManager == null) {
            callbackManager = new AutoCallbackManager(ZMActivity.getFrontActivity());
            controller.setScreenProvider(callbackManager);
            AutoEventTracker.trackCarPlayConnect();
        } else if (!connected && callbackManager != null) {
            callbackManager.release();
            callbackManager = null;
            controller.setScreenProvider(null);
        }
    }
}

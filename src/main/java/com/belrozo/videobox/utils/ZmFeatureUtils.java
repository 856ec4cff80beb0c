/*
 * Whether an optional feature (e.g. "intune") is on in this app: the app property
 * "android.prop.key.feature." + name.
 */
package com.belrozo.videobox.utils;

import androidx.annotation.NonNull;

import com.belrozo.videobox.util.ZMAppPropDataHelper;

public class ZmFeatureUtils {

    public static boolean isSupported(@NonNull String feature) {
        return ZMAppPropDataHelper.getInstance().getBoolean("android.prop.key.feature." + feature).getResult();
    }

    /** Whether a video start waits for the user (set and cleared by the video actions). */
    private static volatile boolean sVideoPending;

    public static void setVideoPending(boolean pending) {
        sVideoPending = pending;
    }

    /** Whether the meeting uses the web whiteboard. */
    public static boolean isWebWbEnabled() {
        return com.belrozo.videobox.conference.module.confinst.ConfInstManager.getInstance()
                .getDefaultConfInst().getConfContext().isWebWhiteboardEnabled();
    }
}

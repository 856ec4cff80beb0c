/*
 * Whether meetings can go to picture-in-picture on this device (Android O and the system feature).
 */
package com.belrozo.videobox.conference.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belrozo.videobox.VideoBoxApplication;

public class PipModeHelper {

    public static boolean isPipSupported() {
        Context context = VideoBoxApplication.getGlobalContext();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }
}

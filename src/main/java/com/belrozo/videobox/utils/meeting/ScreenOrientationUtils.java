/*
 * The screen's current orientation, as a word for telemetry ("portrait" or "landscape").
 */
package com.belrozo.videobox.utils.meeting;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import us.zoom.libtools.ZmBaseApplication;

/**
 * Reads the orientation from the application context's current configuration and turns it into a
 * word for telemetry.
 */
public class ScreenOrientationUtils {

    @NonNull
    public static String getCurrentScreenOrientation() {
        Context context = ZmBaseApplication.getAppContext();
        // With no app context, or any non-landscape value such as undefined, the answer is
        // "portrait".
        boolean landscape = context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return landscape ? "landscape" : "portrait";
    }
}

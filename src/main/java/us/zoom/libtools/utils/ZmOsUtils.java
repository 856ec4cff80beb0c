/*
 * Android version checks.
 */
package us.zoom.libtools.utils;

import android.os.Build;

/**
 * Each check compares the device's API level with a platform constant, so its answer stays the
 * same while the process runs.
 */
public class ZmOsUtils {

    /**
     * Android 8.0 (API 26) or later.
     */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Android 12 (API 31) or later.
     */
    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** Android 14 (API 34) or later. */
    public static boolean isAtLeastU() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * Android 10 (API 29) or later.
     */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Android 13 (API 33) or later.
     */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}

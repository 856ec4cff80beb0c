/*
 * Stands in for the meeting engine's feature support: whether this device runs animated reactions
 * and virtual backgrounds, as the engine reports after probing the device (neither until reported).
 */
package com.belrozo.videobox.common;

public class ConfFeatureHelper {

    private static boolean sAnimatedReactionSupported;
    private static boolean sVirtualBackgroundSupported;

    public static synchronized boolean isAnimatedReactionSupported() {
        return sAnimatedReactionSupported;
    }

    public static synchronized boolean isVirtualBackgroundSupported() {
        return sVirtualBackgroundSupported;
    }

}

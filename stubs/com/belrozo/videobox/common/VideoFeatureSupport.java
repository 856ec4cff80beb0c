/*
 * Stands in for the video-effects engine's device check: whether this device can run a virtual
 * background and video filters. Neither until the engine reports the device capable.
 */
package com.belrozo.videobox.common;

public class VideoFeatureSupport {

    private static volatile boolean sVirtualBackgroundSupported;
    private static volatile boolean sVideoFilterSupported;

    public static boolean isVirtualBackgroundSupported() {
        return sVirtualBackgroundSupported;
    }

    public static boolean isVideoFilterSupported() {
        return sVideoFilterSupported;
    }

}

/*
 * Stands in for the SDK's state: ready once the SDK host has initialized it.
 */
package us.zoom.internal.helper;

public class SdkStateHelper {

    private static volatile boolean sReady;

    public static boolean isReady() {
        return sReady;
    }

    public static void setReady(boolean ready) {
        sReady = ready;
    }
}

/*
 * Stands in for the PT engine's common app: what the engine found out about the device (HD video
 * support: whether its camera and encoder take 720p, reported with setDeviceSupportHDVideo).
 */
package com.belrozo.videobox.ptapp;

public class CommonApp {

    private boolean mDeviceSupportHDVideo;
    /** A clinical-notes meeting (the notes business) is recording. */
    private boolean mClinicalNoteMeetingInProgress;

    public synchronized boolean isClinicalNoteMeetingInProgress() {
        return mClinicalNoteMeetingInProgress;
    }

    /** The engine's report that a clinical-notes meeting started or ended. */
    public synchronized void setClinicalNoteMeetingInProgress(boolean inProgress) {
        mClinicalNoteMeetingInProgress = inProgress;
    }

    public synchronized boolean isDeviceSupportHDVideo() {
        return mDeviceSupportHDVideo;
    }

    /** The engine's report of the device's HD video capability. */
    public synchronized void setDeviceSupportHDVideo(boolean supported) {
        mDeviceSupportHDVideo = supported;
    }

    /** Car interactions the engine has recorded, each "duration make model action". */
    private final java.util.List<String> mCarPlayEvents = new java.util.ArrayList<>();

    public synchronized void trackingCarPlayInteract(long duration, String carMake, String carModel, int action) {
        mCarPlayEvents.add(duration + " " + carMake + " " + carModel + " " + action);
    }

    public synchronized java.util.List<String> getCarPlayEvents() {
        return new java.util.ArrayList<>(mCarPlayEvents);
    }
}

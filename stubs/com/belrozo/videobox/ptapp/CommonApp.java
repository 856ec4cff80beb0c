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

    /** Client interactions the engine has recorded, each "source name context location feature meeting device error". */
    private final java.util.List<String> mClientInteractEvents = new java.util.ArrayList<>();
    private boolean mDeveloperModeEnabled;
    /** Feature toggles the web turned on, by name. */
    private final java.util.Set<String> mToggles = new java.util.HashSet<>();

    public synchronized void trackingClientInteract(int eventSource, int eventName, String eventContext,
            int eventLocation, int featureName, String meetingNumber, String deviceId, String errorReason) {
        mClientInteractEvents.add(eventSource + " " + eventName + " " + eventContext + " " + eventLocation + " "
                + featureName + " " + meetingNumber + " " + deviceId + " " + errorReason);
    }

    public synchronized java.util.List<String> getClientInteractEvents() {
        return new java.util.ArrayList<>(mClientInteractEvents);
    }

    /** The device's language is Chinese as used in Taiwan. */
    public boolean isTaiWanZH() {
        java.util.Locale locale = java.util.Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && "TW".equals(locale.getCountry());
    }

    public synchronized boolean isDeveloperModeEnabled() {
        return mDeveloperModeEnabled;
    }

    public synchronized boolean isToggleEnabled(String name) {
        return mToggles.contains(name);
    }

    /** The web's setting of a feature toggle. */
    public synchronized void setToggleEnabled(String name, boolean enabled) {
        if (enabled) {
            mToggles.add(name);
        } else {
            mToggles.remove(name);
        }
    }
}

/*
 * One client-interaction tracking event. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

/**
 * Eight final values, set once by the constructor and returned unchanged; nothing is validated or
 * derived. meetingNumber is held as a String, unlike the long meeting numbers in the join-failure
 * params, and is passed on as text without parsing.
 */
public class ActionTrackingClientInteractParam implements Serializable {

    private final int eventSource;
    private final int eventName;
    private final String eventContext;
    private final int eventLocation;
    private final int featureName;
    private final String meetingNumber;
    private final String deviceId;
    private final String errorReason;

    /**
     * Four ints (eventSource, eventName, eventLocation, featureName) and four Strings,
     * interleaved. The constructor cannot tell same-typed arguments apart, so passing featureName
     * in the eventLocation slot compiles and records the wrong field.
     */
    public ActionTrackingClientInteractParam(int eventSource, int eventName, String eventContext, int eventLocation, int featureName, String meetingNumber, String deviceId, String errorReason) {
        this.eventSource = eventSource;
        this.eventName = eventName;
        this.eventContext = eventContext;
        this.eventLocation = eventLocation;
        this.featureName = featureName;
        this.meetingNumber = meetingNumber;
        this.deviceId = deviceId;
        this.errorReason = errorReason;
    }

    public int getEventSource() {
        return eventSource;
    }

    public int getEventName() {
        return eventName;
    }

    public String getEventContext() {
        return eventContext;
    }

    public int getEventLocation() {
        return eventLocation;
    }

    public int getFeatureName() {
        return featureName;
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getErrorReason() {
        return errorReason;
    }
}

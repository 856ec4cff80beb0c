/*
 * Stands in for the meeting SDK's handle on one conference instance, which the SDK's APIs take to
 * know which meeting a call is about.
 */
package us.zoom.component.sdk.meetingsdk.api.meeting;

public class MeetingComponentApi {

    private final int mConfInstType;

    public MeetingComponentApi(int confInstType) {
        mConfInstType = confInstType;
    }

    public int getConfInstType() {
        return mConfInstType;
    }
}

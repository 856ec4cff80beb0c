/*
 * Stands in for the meeting SDK's scene provider of the meeting scene: it hands out the component
 * API of its conference instance, or of the current instance when made for any instance.
 */
package us.zoom.component.sdk.meetingsdk.scene.meeting;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;

public class MeetingSceneProvider {

    /** Instance type that means "the current instance". */
    public static final int ANY_INST_TYPE = 65535;

    private final int mConfInstType;

    public MeetingSceneProvider(int confInstType) {
        mConfInstType = confInstType;
    }

    @NonNull
    public MeetingComponentApi getComponentApi() {
        int type = mConfInstType == ANY_INST_TYPE
                ? ConfInstManager.getInstance().getCurrentConfInstType() : mConfInstType;
        return new MeetingComponentApi(type);
    }
}

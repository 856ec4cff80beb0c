/*
 * Stands in for the meeting SDK's service locator: the provider of a scene (9 is the meeting
 * scene) for a conference instance type (65535: the current one); null for a scene it does not
 * know.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

import us.zoom.component.sdk.meetingsdk.MeetingSdkConstants;
import us.zoom.component.sdk.meetingsdk.scene.meeting.MeetingSceneProvider;

public class ConfServiceLocator {

    public static final int SCENE_MEETING = 9;

    @Nullable
    public static Object getSceneProvider(MeetingSdkConstants sdk, int sceneType, int confInstType) {
        return sceneType == SCENE_MEETING ? new MeetingSceneProvider(confInstType) : null;
    }
}

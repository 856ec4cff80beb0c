/*
 * Stands in for the conference share API on the meeting SDK: whether an instance sends a share and
 * whether its share is muted.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.component.sdk.meetingsdk.MeetingSdk;

public class ConfShareApiProvider {

    private static final ConfShareApi sApi = new ConfShareApi();

    public static ConfShareApi getConfShareApi(MeetingSdk sdk) {
        return sApi;
    }

    public static class ConfShareApi {
        public boolean isSharing(int confInstType) {
            return ConfInstManager.getInstance().getConfInstance(confInstType).isSharing();
        }

        public boolean isShareMuted(int confInstType) {
            return ConfInstManager.getInstance().getConfInstance(confInstType).getShareState().shareMuted;
        }
    }
}

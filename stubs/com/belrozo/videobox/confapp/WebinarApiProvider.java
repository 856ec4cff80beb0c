/*
 * Stands in for the webinar API on the meeting SDK: whether an instance's share is a webinar share.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.component.sdk.meetingsdk.MeetingSdk;

public class WebinarApiProvider {

    private static final WebinarApi sApi = new WebinarApi();

    public static WebinarApi getWebinarApi(MeetingSdk sdk) {
        return sApi;
    }

    public static class WebinarApi {
        public boolean isWebinarShare(int confInstType) {
            return ConfInstManager.getInstance().getConfInstance(confInstType).getShareState().webinarShare;
        }
    }
}

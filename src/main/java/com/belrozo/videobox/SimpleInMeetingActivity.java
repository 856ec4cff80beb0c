/*
 * Screen of the route /videobox/activity/simpleMeeting, opened through RouteCenter.navigate;
 * declared in the manifest.
 */
package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

public class SimpleInMeetingActivity extends ZMActivity {
}

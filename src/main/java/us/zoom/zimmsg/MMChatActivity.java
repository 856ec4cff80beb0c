/*
 * Screen of the route /zmsg/activity/threadInChatActivity, opened through RouteCenter.navigate;
 * declared in the manifest.
 */
package us.zoom.zimmsg;

import us.zoom.uicommon.activity.ZMActivity;

public class MMChatActivity extends ZMActivity {
}

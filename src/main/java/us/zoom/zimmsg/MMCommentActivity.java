/*
 * Screen of the route /zmsg/activity/commentInChatActivity, opened through RouteCenter.navigate;
 * declared in the manifest.
 */
package us.zoom.zimmsg;

import us.zoom.uicommon.activity.ZMActivity;

public class MMCommentActivity extends ZMActivity {
}

/*
 * Screen of the route /zsignin/activity/subscriptionplan, opened through RouteCenter.navigate;
 * declared in the manifest.
 */
package com.belrozo.videobox.billing;

import us.zoom.uicommon.activity.ZMActivity;

public class SubscriptionActivity extends ZMActivity {
}

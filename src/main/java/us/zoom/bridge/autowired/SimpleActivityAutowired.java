/*
 * Fills a SimpleActivity's routed fields from its intent: the fragment route's path and arguments,
 * under the BridgeConstants keys RouteCenter.navigate writes.
 */
package us.zoom.bridge.autowired;

import android.content.Intent;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.bridge.core.contants.BridgeConstants;

public class SimpleActivityAutowired {

    public static void inject(Object target) {
        SimpleActivity activity = (SimpleActivity) target;
        Intent intent = activity.getIntent();
        activity.fragmentPath = intent.getStringExtra(BridgeConstants.FRAGMENT_PATH);
        activity.fragmentArgument = intent.getBundleExtra(BridgeConstants.FRAGMENT_ARGUMENT);
    }
}

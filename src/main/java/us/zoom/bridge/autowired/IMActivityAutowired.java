/*
 * Fills an IMActivity's routed fields from its intent: the path and arguments of the fragment
 * route to show in the home, under the BridgeConstants keys.
 */
package us.zoom.bridge.autowired;

import android.content.Intent;

import com.belrozo.videobox.IMActivity;

import us.zoom.bridge.core.contants.BridgeConstants;

public class IMActivityAutowired {

    public static void inject(Object target) {
        IMActivity activity = (IMActivity) target;
        Intent intent = activity.getIntent();
        activity.fragmentPath = intent.getStringExtra(BridgeConstants.FRAGMENT_PATH);
        activity.fragmentArgument = intent.getBundleExtra(BridgeConstants.FRAGMENT_ARGUMENT);
    }
}

/*
 * Fills a ZMMediaPlayerActivity's routed field from its intent: the path of the file to play.
 */
package us.zoom.bridge.autowired;

import us.zoom.zmsg.mediaplayer.ZMMediaPlayerActivity;

public class ZMMediaPlayerActivityAutowired {

    public static void inject(Object target) {
        ZMMediaPlayerActivity activity = (ZMMediaPlayerActivity) target;
        activity.mediaPath = activity.getIntent().getStringExtra(ZMMediaPlayerActivity.EXTRA_MEDIA_PATH);
    }
}

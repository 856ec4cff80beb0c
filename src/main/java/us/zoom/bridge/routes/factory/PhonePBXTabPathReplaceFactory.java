/*
 * Supplies PhonePBXTabFragment.PhonePBXTabPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.view.sip.PhonePBXTabFragment;
import us.zoom.model.ServiceFactory;

public class PhonePBXTabPathReplaceFactory implements ServiceFactory<PhonePBXTabFragment.PhonePBXTabPathReplaceService> {

    @Override
    public PhonePBXTabFragment.PhonePBXTabPathReplaceService newInstance() {
        return new PhonePBXTabFragment.PhonePBXTabPathReplaceService();
    }
}

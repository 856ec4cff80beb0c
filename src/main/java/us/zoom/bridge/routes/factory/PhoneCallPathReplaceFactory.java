/*
 * Supplies PhoneCallFragment.PhoneCallPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.view.sip.PhoneCallFragment;
import us.zoom.model.ServiceFactory;

public class PhoneCallPathReplaceFactory implements ServiceFactory<PhoneCallFragment.PhoneCallPathReplaceService> {

    @Override
    public PhoneCallFragment.PhoneCallPathReplaceService newInstance() {
        return new PhoneCallFragment.PhoneCallPathReplaceService();
    }
}

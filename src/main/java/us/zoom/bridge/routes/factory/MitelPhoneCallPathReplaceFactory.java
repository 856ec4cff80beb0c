/*
 * Supplies MitelPhoneCallFragment.MitelPhoneCallPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.view.sip.mitel.MitelPhoneCallFragment;
import us.zoom.model.ServiceFactory;

public class MitelPhoneCallPathReplaceFactory implements ServiceFactory<MitelPhoneCallFragment.MitelPhoneCallPathReplaceService> {

    @Override
    public MitelPhoneCallFragment.MitelPhoneCallPathReplaceService newInstance() {
        return new MitelPhoneCallFragment.MitelPhoneCallPathReplaceService();
    }
}

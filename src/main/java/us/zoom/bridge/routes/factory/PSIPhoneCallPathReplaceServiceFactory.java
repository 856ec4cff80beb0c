/*
 * Supplies the nested PSIPhoneCallFragment.PSIPhoneCallPathReplaceService through ServiceFactory;
 * each newInstance call builds a new service object, so no instance is shared through this
 * factory.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.view.sip.PSIPhoneCallFragment;

import us.zoom.model.ServiceFactory;

public class PSIPhoneCallPathReplaceServiceFactory implements ServiceFactory<PSIPhoneCallFragment.PSIPhoneCallPathReplaceService> {

    @Override
    public PSIPhoneCallFragment.PSIPhoneCallPathReplaceService newInstance() {
        return new PSIPhoneCallFragment.PSIPhoneCallPathReplaceService();
    }
}

/*
 * Supplies AdvisoryMessageCenterHostImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.conference.service.AdvisoryMessageCenterHostImpl;
import us.zoom.model.ServiceFactory;

public class AdvisoryMessageCenterHostFactory implements ServiceFactory<AdvisoryMessageCenterHostImpl> {

    @Override
    public AdvisoryMessageCenterHostImpl newInstance() {
        return new AdvisoryMessageCenterHostImpl();
    }
}

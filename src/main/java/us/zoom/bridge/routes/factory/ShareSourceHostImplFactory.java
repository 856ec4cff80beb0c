/*
 * Supplies ShareSourceHostImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.conference.service.ShareSourceHostImpl;
import us.zoom.model.ServiceFactory;

public class ShareSourceHostImplFactory implements ServiceFactory<ShareSourceHostImpl> {

    @Override
    public ShareSourceHostImpl newInstance() {
        return new ShareSourceHostImpl();
    }
}

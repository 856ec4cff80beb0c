/*
 * Supplies ContextServiceImpl objects through ServiceFactory, constructing a new one per
 * newInstance call with no caching.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.ContextServiceImpl;

import us.zoom.model.ServiceFactory;

public class ContextServiceFactory implements ServiceFactory<ContextServiceImpl> {

    @Override
    public ContextServiceImpl newInstance() {
        return new ContextServiceImpl();
    }
}

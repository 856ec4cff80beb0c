/*
 * Supplies InterceptorServiceImpl objects through ServiceFactory, constructing a new one on every
 * newInstance call with no caching.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.bridge.core.InterceptorServiceImpl;
import us.zoom.model.ServiceFactory;

public class InterceptorServiceFactory implements ServiceFactory<InterceptorServiceImpl> {

    @Override
    public InterceptorServiceImpl newInstance() {
        return new InterceptorServiceImpl();
    }
}

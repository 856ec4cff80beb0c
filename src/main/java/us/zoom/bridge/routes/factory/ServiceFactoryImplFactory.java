/*
 * Supplies ServiceFactoryImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.bridge.core.factory.ServiceFactoryImpl;
import us.zoom.model.ServiceFactory;

public class ServiceFactoryImplFactory implements ServiceFactory<ServiceFactoryImpl> {

    @Override
    public ServiceFactoryImpl newInstance() {
        return new ServiceFactoryImpl();
    }
}

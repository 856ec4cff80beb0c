/*
 * Supplies InjectParserFactoryImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.bridge.core.factory.InjectParserFactoryImpl;
import us.zoom.model.ServiceFactory;

public class InjectParserFactoryImplFactory implements ServiceFactory<InjectParserFactoryImpl> {

    @Override
    public InjectParserFactoryImpl newInstance() {
        return new InjectParserFactoryImpl();
    }
}

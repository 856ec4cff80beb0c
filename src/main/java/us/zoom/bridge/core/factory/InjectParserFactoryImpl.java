/*
 * Provider of IInjectParserFactory: the bridge's services table registers it at
 * /bridgeCore/service/injectParserFactory, and InjectParserFactoryImplFactory makes it.
 */
package us.zoom.bridge.core.factory;

import us.zoom.bridge.core.interfaces.service.IInjectParserFactory;

public class InjectParserFactoryImpl implements IInjectParserFactory {
}

/*
 * Provider of IServiceFactory: the bridge's services table registers it at
 * /bridgeCore/service/serviceFatory, and ServiceFactoryImplFactory makes it.
 */
package us.zoom.bridge.core.factory;

import us.zoom.bridge.core.interfaces.service.IServiceFactory;

public class ServiceFactoryImpl implements IServiceFactory {
}

/*
 * Provider of ZmChatNavRouteService: the bridge's services table registers it at
 * /zimmsg/service/imNavRouteInitialize, and IMChatNavRouteProviderFactory makes it.
 */
package us.zoom.zimmsg.navigation2.provider;

import us.zoom.zmsg.navigation2.base.ZmChatNavRouteService;

public class IMChatNavRouteProvider implements ZmChatNavRouteService {
}

/*
 * Provider of IFragmentNavServiceInitService: the bridge's services table registers it at
 * /zimmsg/service/imFragmentNavRouteService, and IMCommentsFragmentNavProviderFactory makes it.
 */
package us.zoom.zimmsg.provider.fragmentnav;

import us.zoom.uicommon.navigation.whitelist.IFragmentNavServiceInitService;

public class IMCommentsFragmentNavProvider implements IFragmentNavServiceInitService {
}

/*
 * Provider of UriNavigationService: the bridge's services table registers it at
 * /bridgeCore/service/navigationService, and VideoBoxNavigationProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.bridge.core.interfaces.service.navigation.UriNavigationService;

public class VideoBoxNavigationProvider implements UriNavigationService {
}

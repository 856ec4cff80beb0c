/*
 * Provider of IActivityNavigateService: the bridge's services table registers it at
 * /bridgeCore/service/activityNavigation, and ActivityNavigationProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.bridge.core.interfaces.service.IActivityNavigateService;

public class ActivityNavigationProvider implements IActivityNavigateService {
}

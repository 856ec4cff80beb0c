/*
 * Provider of UiRouterV2Service: the bridge's services table registers it at
 * /exportApi/service/zmUIRouter, and UiRouterV2ProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.module.api.navigation.UiRouterV2Service;

public class UIRouterV2Provider implements UiRouterV2Service {
}

/*
 * Provider of IUiNavigationService: the bridge's services table registers it at
 * /exportApi/service/uiRouterExecutor, and UiNavigationServiceFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.module.api.navigation.IUiNavigationService;

public class UiNavigationServiceImpl implements IUiNavigationService {
}

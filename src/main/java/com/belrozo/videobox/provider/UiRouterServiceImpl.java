/*
 * Provider of IUiRouterService: the bridge's services table registers it at
 * /exportApi/service/uiRouter, and UiRouterServiceImplFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.module.api.navigation.IUiRouterService;

public class UiRouterServiceImpl implements IUiRouterService {
}

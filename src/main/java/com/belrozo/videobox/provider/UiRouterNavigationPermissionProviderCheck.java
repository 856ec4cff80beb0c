/*
 * Provider of IUiRouterNavigationPermissionCheckService: the bridge's services table registers it
 * at /exportApi/service/uiRouterNavigationPermissionCheck, and
 * UiRouterNavigationPermissionProviderCheckFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService;

public class UiRouterNavigationPermissionProviderCheck implements IUiRouterNavigationPermissionCheckService {
}

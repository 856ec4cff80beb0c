/*
 * Provider of IGetUiRouterParamService: the bridge's services table registers it at
 * /exportApi/service/uiRouterParam, and GetUiRouterParamProviderFactory makes it.
 */
package com.belrozo.videobox.provider.args;

import us.zoom.module.api.navigation.IGetUiRouterParamService;

public class GetUiRouterParamProvider implements IGetUiRouterParamService {
}

/*
 * Provider of IUiUriAssembleService: the bridge's services table registers it at
 * /exportApi/service/uiUriAssemble, and UiUriAssembleProviderFactory makes it.
 */
package com.belrozo.videobox.provider.navigation;

import us.zoom.module.api.navigation.IUiUriAssembleService;

public class UiUriAssembleProvider implements IUiUriAssembleService {
}

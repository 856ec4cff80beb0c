/*
 * Provider of IUiPageTabStatusService: the bridge's services table registers it at
 * /exportApi/service/uiPageDisplayStatus, and UiPageTabStatusProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.module.api.navigation.IUiPageTabStatusService;

public class UiPageTabStatusProvider implements IUiPageTabStatusService {
}

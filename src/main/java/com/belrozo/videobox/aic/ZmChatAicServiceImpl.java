/*
 * Provider of IChatAicService: the bridge's services table registers it at
 * /videbox/IChatAicService, and ZmChatAicServiceImplFactory makes it.
 */
package com.belrozo.videobox.aic;

import us.zoom.module.api.bridge.aic.IChatAicService;

public class ZmChatAicServiceImpl implements IChatAicService {
}

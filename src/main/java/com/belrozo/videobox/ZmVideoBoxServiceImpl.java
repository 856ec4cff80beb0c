/*
 * Provider of IZmVideoBoxService: the bridge's services table registers it at
 * /videobox/VideoBoxService, and ZmVideoBoxServiceImplFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.module.api.videobox.IZmVideoBoxService;

public class ZmVideoBoxServiceImpl implements IZmVideoBoxService {
}

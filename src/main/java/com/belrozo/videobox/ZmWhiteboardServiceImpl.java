/*
 * Provider of IWhiteboardService: the bridge's services table registers it at
 * /videbox/IWhiteboardService, and ZmWhiteboardServiceImplFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.module.api.whiteboard.IWhiteboardService;

public class ZmWhiteboardServiceImpl implements IWhiteboardService {
}

/*
 * Provider of IOnlineFileViewerService: the bridge's services table registers it at
 * /videbox/FileViewerService, and ZmImOnlineFileViewerServiceFactory makes it.
 */
package us.zoom.zmsg.view.mm.onlinefileviewer;

import us.zoom.module.api.chat.IOnlineFileViewerService;

public class ZmImOnlineFileViewerServiceImpl implements IOnlineFileViewerService {
}

/*
 * Provider of IPtZoomDocsService: the bridge's services table registers it at
 * /zoomdocs/PtZoomDocsService, and PtZoomDocsServiceFactory makes it.
 */
package us.zoom.docs;

import us.zoom.module.api.zoomdocs.IPtZoomDocsService;

public class PtZoomDocsServiceImpl implements IPtZoomDocsService {
}

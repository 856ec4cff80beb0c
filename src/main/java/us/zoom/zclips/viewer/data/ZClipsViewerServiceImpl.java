/*
 * Provider of IZClipsViewerService: the bridge's services table registers it at
 * /zclips-viewer/ZClipsViewerService, and ZClipsViewerServiceImplFactory makes it.
 */
package us.zoom.zclips.viewer.data;

import us.zoom.module.api.zclipsviewer.IZClipsViewerService;

public class ZClipsViewerServiceImpl implements IZClipsViewerService {
}

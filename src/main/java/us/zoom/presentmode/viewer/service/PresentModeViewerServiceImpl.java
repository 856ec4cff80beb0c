/*
 * Provider of IPresentModeViewerService: the bridge's services table registers it at
 * /presentmode/PresentModeViewerService, and PresentModeViewerServiceFactory makes it.
 */
package us.zoom.presentmode.viewer.service;

import us.zoom.module.api.presentmode.viewer.IPresentModeViewerService;

public class PresentModeViewerServiceImpl implements IPresentModeViewerService {
}

/*
 * Provider of IToolbarControllerHost: the bridge's services table registers it at
 * /meeting/ToolbarController, and ToolbarControllerHostImplFactory makes it.
 */
package com.belrozo.videobox.conference.service;

import us.zoom.module.api.meeting.IToolbarControllerHost;

public class ToolbarControllerHostImpl implements IToolbarControllerHost {
}

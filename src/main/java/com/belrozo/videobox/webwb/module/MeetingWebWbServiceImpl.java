/*
 * Provider of IMeetingWebWbService: the bridge's services table registers it at
 * /whiteboard/MeeintWebWbService, and MeetingWebWbServiceImplFactory makes it.
 */
package com.belrozo.videobox.webwb.module;

import us.zoom.module.api.webwb.IMeetingWebWbService;

public class MeetingWebWbServiceImpl implements IMeetingWebWbService {
}

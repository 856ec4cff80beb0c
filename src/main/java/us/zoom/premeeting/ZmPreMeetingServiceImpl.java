/*
 * Provider of IZmPreMeetingService: the bridge's services table registers it at
 * /business/ZmPreMeetingServiceImpl, and ZmPreMeetingServiceImplFactory makes it.
 */
package us.zoom.premeeting;

import us.zoom.module.api.premeeting.IZmPreMeetingService;

public class ZmPreMeetingServiceImpl implements IZmPreMeetingService {
}

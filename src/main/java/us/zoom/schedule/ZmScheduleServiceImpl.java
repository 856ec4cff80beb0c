/*
 * Provider of IZmScheduleService: the bridge's services table registers it at
 * /business/ZmScheduleServiceImpl, and ZmScheduleServiceImplFactory makes it.
 */
package us.zoom.schedule;

import us.zoom.module.api.schedule.IZmScheduleService;

public class ZmScheduleServiceImpl implements IZmScheduleService {
}

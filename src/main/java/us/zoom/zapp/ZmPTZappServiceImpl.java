/*
 * Provider of IZmPTZappService: the bridge's services table registers it at /zapp/PTZappService,
 * and ZmPTZappServiceImplFactory makes it.
 */
package us.zoom.zapp;

import us.zoom.module.api.zapp.IZmPTZappService;

public class ZmPTZappServiceImpl implements IZmPTZappService {
}

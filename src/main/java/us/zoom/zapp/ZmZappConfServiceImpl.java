/*
 * Provider of IZmZappConfService: the bridge's services table registers it at /zapp/ZappService,
 * and ZmZappConfServiceFactory makes it.
 */
package us.zoom.zapp;

import us.zoom.module.api.zapp.IZmZappConfService;

public class ZmZappConfServiceImpl implements IZmZappConfService {
}

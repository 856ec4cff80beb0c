/*
 * Provider of IZmZappInternalConfService: the bridge's services table registers it at
 * /zapp-internal/ZmZappInternalConfServiceImpl, and ZmZappInternalConfServiceFactory makes it.
 */
package us.zoom.zapp;

import us.zoom.module.api.zapp.internal.IZmZappInternalConfService;

public class ZmZappInternalConfServiceImpl implements IZmZappInternalConfService {
}

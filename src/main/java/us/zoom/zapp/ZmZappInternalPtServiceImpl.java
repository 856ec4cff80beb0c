/*
 * Provider of IZmZappInternalPtService: the bridge's services table registers it at
 * /zapp-internal/ZmZappInternalPtServiceImpl, and ZmZappInternalPtServiceFactory makes it.
 */
package us.zoom.zapp;

import us.zoom.module.api.zapp.internal.IZmZappInternalPtService;

public class ZmZappInternalPtServiceImpl implements IZmZappInternalPtService {
}

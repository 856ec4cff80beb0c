/*
 * Provider of IZmZRService: the bridge's services table registers it at /zr/ZmZRService, and
 * ZmZRServiceFactory makes it.
 */
package com.belrozo.videobox.zr;

import us.zoom.core.helper.ZmLog;

import us.zoom.module.api.zr.IZmZRService;

public class ZmZRService implements IZmZRService {

    @Override
    public void onLogout() {
        ZmLog.info("ZmZRService", "onLogout");
    }

    /** This build pairs with no room, so no pairing is held to drop. */
    @Override
    public void resetState() {
        ZmLog.info("ZmZRService", "resetState");
    }
}

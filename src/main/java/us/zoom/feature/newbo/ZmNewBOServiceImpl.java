/*
 * Provider of IZmNewBOService: the bridge's services table registers it at /NewBo/NewBOService, and
 * ZmNewBOServiceFactory makes it.
 */
package us.zoom.feature.newbo;

import us.zoom.module.api.bo.IZmNewBOService;

public class ZmNewBOServiceImpl implements IZmNewBOService {
}

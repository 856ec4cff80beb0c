/*
 * Provider of IZmBOService: the bridge's services table registers it at /BO/BOService, and
 * ZmBOServiceImplFactory makes it.
 */
package us.zoom.feature.bo;

import us.zoom.module.api.bo.IZmBOService;

public class ZmBOServiceImpl implements IZmBOService {
}

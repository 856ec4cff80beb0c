/*
 * Provider of IZmPBOService: the bridge's services table registers it at /pbo/PboService, and
 * ZmPBOServiceImplFactory makes it.
 */
package us.zoom.feature.pbo;

import us.zoom.module.api.pbo.IZmPBOService;

public class ZmPBOServiceImpl implements IZmPBOService {
}

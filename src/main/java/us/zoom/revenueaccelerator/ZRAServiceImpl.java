/*
 * Provider of IZRAService: the bridge's services table registers it at /zra/ZRAService, and
 * ZRAServiceImplFactory makes it.
 */
package us.zoom.revenueaccelerator;

import us.zoom.module.api.zra.IZRAService;

public class ZRAServiceImpl implements IZRAService {
}

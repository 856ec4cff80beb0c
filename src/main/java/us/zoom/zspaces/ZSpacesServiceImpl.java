/*
 * Provider of IZSpacesService: the bridge's services table registers it at /zspaces/ZSpacesService,
 * and ZSpacesServiceImplFactory makes it.
 */
package us.zoom.zspaces;

import us.zoom.module.api.zspaces.IZSpacesService;

public class ZSpacesServiceImpl implements IZSpacesService {
}

/*
 * Provider of IZmPListService: the bridge's services table registers it at /plist/PListService, and
 * ZmNewPListServiceFactory makes it.
 */
package us.zoom.plist.newplist;

import us.zoom.module.api.plist.IZmPListService;

public class ZmNewPListServiceImpl implements IZmPListService {
}

/*
 * Provider of ICaptionsService: the bridge's services table registers it at
 * /captions/CaptionsService, and ZmCaptionServiceImplFactory makes it.
 */
package us.zoom.captions;

import us.zoom.module.api.captions.ICaptionsService;

public class ZmCaptionServiceImpl implements ICaptionsService {
}

/*
 * Provider of ISimpleActivityNavService: the bridge's services table registers it at
 * /ui_common/service/simpleActivityNavigation, and SimpleActivityNavProviderFactory makes it.
 */
package us.zoom.zmsg.provider;

import com.belrozo.videobox.service.ISimpleActivityNavService;

public class SimpleActivityNavProvider implements ISimpleActivityNavService {
}

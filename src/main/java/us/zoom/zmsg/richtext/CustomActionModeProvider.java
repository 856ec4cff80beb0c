/*
 * Provider of ICustomActionModeService: the bridge's services table registers it at
 * /zmsg_common/customActionMode, and CustomActionModeProviderFactory makes it.
 */
package us.zoom.zmsg.richtext;

import us.zoom.business.service.ICustomActionModeService;

public class CustomActionModeProvider implements ICustomActionModeService {
}

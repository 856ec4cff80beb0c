/*
 * Provider of ISmartSummaryService: the bridge's services table registers it at
 * /zmsg/ISmartSummaryService, and ZmIMSmartSummaryServiceFactory makes it.
 */
package us.zoom.zimmsg.module;

import us.zoom.module.api.chat.ISmartSummaryService;

public class ZmIMSmartSummaryServiceImpl implements ISmartSummaryService {
}

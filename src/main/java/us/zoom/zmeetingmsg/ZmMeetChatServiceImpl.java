/*
 * Provider of IMeetingChatService: the bridge's services table registers it at
 * /zmsg/IMeetingChatService, and ZmMeetChatServiceFactory makes it.
 */
package us.zoom.zmeetingmsg;

import us.zoom.module.api.chat.IMeetingChatService;

public class ZmMeetChatServiceImpl implements IMeetingChatService {
}

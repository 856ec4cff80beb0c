/*
 * Provider of INewMeetingChatHelper: the bridge's services table registers it at
 * /meeting/NewMeetingChatHelper, and NewMeetingChatHelperFactory makes it.
 */
package com.belrozo.videobox.conference.helper;

import us.zoom.module.api.chat.INewMeetingChatHelper;

public class NewMeetingChatHelperImpl implements INewMeetingChatHelper {
}

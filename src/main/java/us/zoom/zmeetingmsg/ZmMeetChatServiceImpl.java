/*
 * Provider of IMeetingChatService: the bridge's services table registers it at
 * /zmsg/IMeetingChatService, and ZmMeetChatServiceFactory makes it.
 */
package us.zoom.zmeetingmsg;

import com.belrozo.videobox.emoji.DefaultCustomEmojiHandler;

import us.zoom.common.emoji.MeetEmojiHelper;
import us.zoom.module.api.chat.IMeetingChatService;

public class ZmMeetChatServiceImpl implements IMeetingChatService {

    private final DefaultCustomEmojiHandler mCustomEmojiHandler = new DefaultCustomEmojiHandler();

    @Override
    public Object getCustomEmojiHandler() {
        return mCustomEmojiHandler;
    }

    /** Custom emoji are on when the meeting's emoji database says so. */
    @Override
    public boolean isCustomEmojiEnable() {
        return MeetEmojiHelper.getInstance().isCustomEmojiEnabled();
    }
}

/*
 * One person as a row of the chat lists shows them: name, jid and picture from the engine's
 * record, and the locally kept contact (a personal contact's own record) when the person is one.
 */
package us.zoom.zmsg.view.mm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

public class MMBuddyItem {

    @NonNull
    private final ZoomBuddy buddy;
    @Nullable
    private final ZmBuddyMetaInfo metaInfo;

    public MMBuddyItem(@Nullable MessageApp app, @NonNull ZoomBuddy buddy, @Nullable ZmBuddyMetaInfo metaInfo) {
        this.buddy = buddy;
        this.metaInfo = metaInfo;
    }

    /** The locally kept contact of a personal contact; null for a chat user. */
    @Nullable
    public ZmBuddyMetaInfo getLocalContact() {
        return metaInfo != null && metaInfo.isPersonalContact() ? metaInfo : null;
    }

    @Nullable
    public String getAvatar() {
        return buddy.getLocalPicturePath();
    }

    @Nullable
    public String getScreenName() {
        return buddy.getScreenName();
    }

    @NonNull
    public String getBuddyJid() {
        return buddy.getJid();
    }
}

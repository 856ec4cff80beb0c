/*
 * Turns chat items into what views show: avatar params for a contact, and the icon of a menu
 * row from the row's extra data (a picture path when the data is one).
 */
package us.zoom.zmsg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.msgapp.MessageApp;

public class ChatItemFormatter {

    /** A round person avatar of the contact's name and jid; the second argument is unused here. */
    @NonNull
    public static AvatarView.Params createAvatarParams(@NonNull ZmBuddyMetaInfo contact, @Nullable Object extra) {
        return new AvatarView.Params(0, true).setNameAndJid(contact.getScreenName(), contact.getJid());
    }

    /** The icon path of a menu row's extra data: the data itself when it is a path, else none. */
    @Nullable
    public static String format(@Nullable MessageApp app, @Nullable Object data) {
        return data instanceof String ? (String) data : null;
    }
}

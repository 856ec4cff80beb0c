/*
 * Whether actions may be taken on a person's messages: not when the user blocked the person.
 */
package us.zoom.zmsg.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class SenderUtils {

    public static boolean isSenderActionable(@Nullable String senderJid, @NonNull ZoomMessenger messenger) {
        return senderJid != null && !messenger.blockUserIsBlocked(senderJid);
    }
}

/*
 * Opens a person's profile from a chat: the card of the message's sender.
 */
package us.zoom.zmsg.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;

public class ChatLauncher {

    /**
     * Shows the sender's name, job title and email as the engine knows them; from a group the
     * card also names the group. source names who asked (for the log of the engine).
     */
    public static void openProfile(@NonNull Fragment fragment, @NonNull MessageItem messageItem, @Nullable String source,
            @Nullable String sessionId, boolean isGroup) {
        ZoomMessenger messenger = messageItem.getMessengerInst().getZoomMessenger();
        if (messenger == null || fragment.getContext() == null) {
            return;
        }
        ZoomBuddy buddy = messenger.getBuddyWithJID(messageItem.senderJid);
        String name = buddy != null && buddy.getScreenName() != null ? buddy.getScreenName()
                : messageItem.senderName != null ? messageItem.senderName : messageItem.senderJid;
        StringBuilder card = new StringBuilder();
        if (buddy != null && buddy.getJobTitle() != null) {
            card.append(buddy.getJobTitle()).append('\n');
        }
        if (buddy != null && buddy.getEmail() != null) {
            card.append(buddy.getEmail()).append('\n');
        }
        if (isGroup) {
            card.append(fragment.getString(R.string.zm_mm_lbl_member_of, messenger.getGroupTitle(fragment.getContext(), sessionId)));
        }
        new ZMAlertDialog.Builder(fragment.requireContext())
                .setTitle(name)
                .setMessage(card.toString().trim())
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create()
                .show();
    }
}

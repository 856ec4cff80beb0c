/*
 * The list of custom emojis the user added (from the emoji picker's add entry); tapping one
 * removes it from the account.
 */
package us.zoom.zmsg.navigation;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

final class CustomEmojiSettings {

    private CustomEmojiSettings() {
    }

    /**
     * Lists the account's custom emojis in a dialog; it does nothing when the fragment has no
     * context or the user is not signed in, since there is then no messenger to read from or
     * remove through.
     */
    static void show(@NonNull Fragment fragment, @NonNull MessageApp app) {
        Context context = fragment.getContext();
        ZoomMessenger messenger = app.getZoomMessenger();
        if (context == null || messenger == null) {
            return;
        }
        // The same list backs both the adapter and the click handler, so the tapped position which
        // names the emoji that is removed.
        List<String> emojis = messenger.getCustomEmojis();
        // With no emojis the dialog shows only the none message; otherwise the message is null and
        // the list stands alone.
        new ZMAlertDialog.Builder(context)
                .setTitle(R.string.zm_mm_custom_emoji_settings_title)
                .setMessage(emojis.isEmpty() ? context.getString(R.string.zm_mm_custom_emoji_none) : null)
                .setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emojis),
                        (dialog, which) -> messenger.removeCustomEmoji(emojis.get(which)))
                .create()
                .show();
    }
}

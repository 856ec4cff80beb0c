/*
 * Shows the menus that open over a message: the context menu (a dialog page in the screen's
 * manager) and the emoji picker (a plain dialog).
 */
package us.zoom.zmsg.navigation;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import us.zoom.zmsg.view.mm.MessageEmojiMenu;
import us.zoom.zmsg.view.mm.message.MessageContextMenuDialog;

public class MenuNavigator {

    public static final String CONTEXT_MENU_TAG = "MessageContextMenuDialog";

    @NonNull
    public MessageContextMenuDialog showContextMenu(@NonNull FragmentManager fm,
            @NonNull MessageContextMenuDialog.Builder builder) {
        MessageContextMenuDialog dialog = builder.build();
        dialog.show(fm, CONTEXT_MENU_TAG);
        return dialog;
    }

    @NonNull
    public Dialog createEmojiMenuDialog(@NonNull MessageEmojiMenu.Builder builder) {
        return builder.create();
    }
}

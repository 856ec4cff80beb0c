/*
 * A menu shown as a dialog: an optional title view over a list of entries. Picking an entry tells
 * the listener its position and closes the menu.
 */
package us.zoom.uicommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public class MenuDialog extends AlertDialog {

    protected MenuDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The Builder only stores settings; each create() builds a new dialog with its own ListView.
     */
    public static class Builder {
        @NonNull
        private final Context context;
        @Nullable
        private View titleView;
        @Nullable
        private ListAdapter adapter;
        @Nullable
        private DialogInterface.OnClickListener listener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitleView(@Nullable View titleView) {
            this.titleView = titleView;
            return this;
        }

        /**
         * The listener may be null; picking an entry then just closes the menu.
         */
        public Builder setAdapter(@NonNull ListAdapter adapter, @Nullable DialogInterface.OnClickListener listener) {
            this.adapter = adapter;
            this.listener = listener;
            return this;
        }

        @NonNull
        public MenuDialog create() {
            MenuDialog dialog = new MenuDialog(context);
            // Without a title view, no title is set.
            if (titleView != null) {
                dialog.setCustomTitle(titleView);
            }
            ListView list = new ListView(context);
            // If setAdapter was never called, the adapter is null and the list shows no rows.
            list.setAdapter(adapter);
            // The picked row's position is passed as the listener's which argument.
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (listener != null) {
                    listener.onClick(dialog, position);
                }
                // The menu closes after the listener runs, and also when there is no listener.
                dialog.dismiss();
            });
            // The list becomes the dialog's content; AlertDialog lays out its views when it is
            // first shown.
            dialog.setView(list);
            return dialog;
        }
    }
}

/*
 * Builds the app's list dialog: a title and a list of items, where tapping an item calls the
 * listener with its position (the listener closes the dialog when it is done).
 */
package us.zoom.prism.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public class ListDialogBuilder {

    @NonNull
    private final AlertDialog.Builder builder;

    /** themeResId 0 takes the context's dialog theme. */
    public ListDialogBuilder(@NonNull Context context, int themeResId) {
        builder = new AlertDialog.Builder(context, themeResId);
    }

    @NonNull
    public ListDialogBuilder setTitle(@StringRes int title) {
        builder.setTitle(title);
        return this;
    }

    @NonNull
    public ListDialogBuilder setItems(@NonNull CharSequence[] items, @Nullable DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    @NonNull
    public AlertDialog show() {
        return builder.show();
    }
}

/*
 * Tells the user something in a chat with a one-button alert.
 */
package us.zoom.zmsg.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class MessageDialogHelper {

    /**
     * Shows at once. The OK button has no listener, so it only closes the alert. With cancelable
     * false, the alert has to be closed with OK.
     */
    public static void show(@NonNull Context context, @Nullable String message, boolean cancelable) {
        new ZMAlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create()
                .show();
    }
}

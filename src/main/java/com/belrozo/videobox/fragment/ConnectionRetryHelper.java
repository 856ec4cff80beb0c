/*
 * Tells the user that the connection is not ready for the account change and offers to try again.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import us.zoom.videomeetings.R;

public class ConnectionRetryHelper {

    public interface RetryCallback {
        void retry();
    }

    public static void show(@NonNull Activity activity, @NonNull RetryCallback callback) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(R.string.zm_msg_connection_retry)
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .setPositiveButton(R.string.zm_btn_retry, (d, w) -> callback.retry()).show();
    }
}

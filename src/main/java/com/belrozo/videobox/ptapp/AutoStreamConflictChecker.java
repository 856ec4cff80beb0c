/*
 * Tells the user that another device took over the chat session, and lets them take it back:
 * signing in again here takes the session from the other device.
 */
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class AutoStreamConflictChecker {

    private static final AutoStreamConflictChecker sInstance = new AutoStreamConflictChecker();

    @NonNull
    public static AutoStreamConflictChecker getInstance() {
        return sInstance;
    }

    public void showStreamConflictMessage(@NonNull FragmentActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.zm_mm_msg_stream_conflict)
                .setPositiveButton(R.string.zm_btn_sign_in_again, (dialog, which) -> {
                    ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
                    if (messenger != null) {
                        messenger.forceSignon();
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .show();
    }
}

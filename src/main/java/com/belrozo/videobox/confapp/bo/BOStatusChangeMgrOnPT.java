/*
 * While the meeting moves the user between the main session and a breakout room, PT shows a
 * waiting dialog on its front screen ("Joining <room>" or "Returning to the main session") until
 * the move completes.
 */
package com.belrozo.videobox.confapp.bo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.belrozo.videobox.broadcast.model.conf.BOStatusChangeInfo;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class BOStatusChangeMgrOnPT {

    private static final BOStatusChangeMgrOnPT sInstance = new BOStatusChangeMgrOnPT();

    @Nullable
    private AlertDialog mDialog;

    @NonNull
    public static BOStatusChangeMgrOnPT getInstance() {
        return sInstance;
    }

    public void showStatusChangeUI(@NonNull BOStatusChangeInfo info) {
        handleStatusChangeCompeleted();
        ZMActivity front = ZMActivity.getFrontActivity();
        if (front == null || front.isFinishing()) {
            return;
        }
        String message = info.isJoin()
                ? front.getString(R.string.zm_bo_joining, info.getBoMeetingName() == null ? "" : info.getBoMeetingName())
                : front.getString(R.string.zm_bo_returning);
        mDialog = new AlertDialog.Builder(front).setMessage(message).setCancelable(false).show();
    }

    /** The move is done: the waiting dialog closes. */
    public void handleStatusChangeCompeleted() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public boolean isShowingStatusChange() {
        return mDialog != null && mDialog.isShowing();
    }
}

/*
 * Tells the user why joining a meeting failed (JmfInfo): a full meeting with its limit, a network
 * failure, or the meeting's own error with its description, a webinar's registration address and
 * the meeting number. OK closes it.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.broadcast.model.conf.FullJmfInfo;
import com.belrozo.videobox.broadcast.model.conf.JmfInfo;
import com.belrozo.videobox.broadcast.model.conf.NetworkErrorJmfInfo;
import com.belrozo.videobox.broadcast.model.conf.NormalJmfInfo;

import us.zoom.libtools.utils.ZmIntentUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class JoinMeetingFailActivity extends ZMActivity {

    static final String ARG_INFO = "join_fail_info";

    /** Opens the screen class named by screenClassName with the failure's info. */
    public static void showJoinFailedMessage(@NonNull Context context, @NonNull String screenClassName,
                                             @NonNull JmfInfo info) {
        // The info travels as a Serializable extra under ARG_INFO; the target class is named by
        // the caller, so any screen that reads that key can show it.
        Intent intent = new Intent().setClassName(context, screenClassName).putExtra(ARG_INFO, info);
        ZmIntentUtils.startIntent(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.zm_join_failed_title);
        // A missing extra reads as null, and the screen then shows an empty message rather than
        // failing.
        JmfInfo info = (JmfInfo) getIntent().getSerializableExtra(ARG_INFO);
        setContentView(MeetingEndMessageActivity.messageView(this, info == null ? "" : message(info)));
    }

    @NonNull
    private String message(@NonNull JmfInfo info) {
        String text;
        // Checked in order: a full meeting shows its participant limit, a network failure its last
        // error code, otherwise the meeting's own description if non-empty, else a generic text
        // with the error code.
        if (info instanceof FullJmfInfo) {
            text = getString(R.string.zm_join_failed_full, ((FullJmfInfo) info).getParticipantLimits());
        } else if (info instanceof NetworkErrorJmfInfo) {
            text = getString(R.string.zm_join_failed_network, ((NetworkErrorJmfInfo) info).getLastNetworkErrorCode());
        } else if (!TextUtils.isEmpty(info.getLeaveReasonErrorDesc())) {
            text = info.getLeaveReasonErrorDesc();
        } else {
            text = getString(R.string.zm_join_failed_error, info.getErrorCode());
        }
        // A webinar registration address, when present on a NormalJmfInfo, is added as its own
        // line after whichever text was chosen above.
        if (info instanceof NormalJmfInfo && !TextUtils.isEmpty(((NormalJmfInfo) info).getWebinarRegUrl())) {
            text += "\n" + getString(R.string.zm_join_failed_register, ((NormalJmfInfo) info).getWebinarRegUrl());
        }
        // The meeting number always ends the message, on its own line, whatever branch ran above.
        return text + "\n" + getString(R.string.zm_join_failed_meeting_number, info.getMeetingNumber());
    }
}

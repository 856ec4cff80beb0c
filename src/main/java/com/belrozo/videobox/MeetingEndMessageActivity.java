/*
 * Tells the user that the meeting they were in has ended: by the host, as a webinar, or while they
 * waited in the waiting room, with the engine's reason and code for support. OK closes it.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.utils.ZmIntentUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MeetingEndMessageActivity extends ZMActivity {

    /**
     * The four extra keys are written only by showMeetingEndedMessage and read only in onCreate,
     * so renaming one means changing both places, or onCreate silently falls back to its defaults
     * of false and 0.
     */
    static final String ARG_END_REASON = "end_reason";
    static final String ARG_END_CODE = "end_code";
    static final String ARG_IN_WAITING_ROOM = "in_waiting_room";
    static final String ARG_WEBINAR = "webinar";

    /**
     * Puts all four values on the intent as extras, so the screen needs no other state and shows
     * the same text after it is recreated.
     */
    public static void showMeetingEndedMessage(@NonNull Context context, int endReason, int endCode,
                                               boolean inWaitingRoom, boolean webinar) {
        Intent intent = new Intent(context, MeetingEndMessageActivity.class)
                .putExtra(ARG_END_REASON, endReason).putExtra(ARG_END_CODE, endCode)
                .putExtra(ARG_IN_WAITING_ROOM, inWaitingRoom).putExtra(ARG_WEBINAR, webinar);
        ZmIntentUtils.startIntent(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.zm_meeting_ended_title);
        Intent in = getIntent();
        // Webinar is checked before waiting room, and by host is the fallback. For example,
        // webinar true with inWaitingRoom true shows the webinar text, and both false, or both
        // extras missing, shows the by-host text.
        int message = in.getBooleanExtra(ARG_WEBINAR, false) ? R.string.zm_meeting_ended_webinar
                : in.getBooleanExtra(ARG_IN_WAITING_ROOM, false) ? R.string.zm_meeting_ended_waiting_room
                : R.string.zm_meeting_ended_by_host;
        // The second line is the code string with the reason filled in first and the code second;
        // a missing extra shows as 0.
        setContentView(messageView(this, getString(message) + "\n"
                + getString(R.string.zm_meeting_ended_code, in.getIntExtra(ARG_END_REASON, 0),
                in.getIntExtra(ARG_END_CODE, 0))));
    }

    /** A message with an OK button that closes the screen. */
    static LinearLayout messageView(@NonNull ZMActivity activity, @NonNull String message) {
        // The view is built in code with no layout file; the text view carries R.id.messageText so
        // it can still be found by id.
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, so these are 32 px on every side, not density-scaled units.
        view.setPadding(32, 32, 32, 32);
        TextView text = new TextView(activity);
        text.setId(R.id.messageText);
        text.setText(message);
        view.addView(text);
        Button ok = new Button(activity);
        ok.setText(R.string.zm_btn_ok);
        // OK finishes the activity that was passed in, the screen using this view as content; no
        // result is set.
        ok.setOnClickListener(v -> activity.finish());
        view.addView(ok);
        return view;
    }
}

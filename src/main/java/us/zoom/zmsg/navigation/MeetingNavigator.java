/*
 * Meeting destinations from a chat: the participant list of the meeting a message reports.
 */
package us.zoom.zmsg.navigation;

import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.model.UIApp;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.model.ParticipantInfo;
import us.zoom.zmsg.model.SummaryInfo;
import us.zoom.zmsg.view.mm.MessageItem;

public class MeetingNavigator {

    /**
     * Lists the people who took part in the meeting of the message's summary, by name; a message
     * without a summary shows nothing.
     */
    public void showMeetingParticipants(@NonNull ZMActivity activity, @NonNull UIApp app, @NonNull MessageItem messageItem) {
        SummaryInfo summary = messageItem.meetingSummary;
        if (summary == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        if (summary.participants != null) {
            for (ParticipantInfo participant : summary.participants) {
                names.add(participant.displayName);
            }
        }
        new ZMAlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.zm_mm_meeting_participants_title, summary.totalParticipantCnt))
                .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names), null)
                .create()
                .show();
    }
}

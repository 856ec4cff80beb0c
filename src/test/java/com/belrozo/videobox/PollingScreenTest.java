/*
 * Drives ZmPollingActivity as an attendee. openPoll joins a conference and publishes a poll with a
 * required choice question and a free-text question. It then opens the meeting activity, has the
 * host activate the poll, and builds the polling activity from the intent the meeting activity
 * started, so screens holds the meeting at index 0 and the polling screen at 1. The tests click
 * rows and the primary button on that screen, then read the status line, the stored poll and,
 * after sharing, the result rows.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.poll.PollingAnswerImpl;
import com.belrozo.videobox.confapp.poll.PollingDocImpl;
import com.belrozo.videobox.confapp.poll.PollingMgr;
import com.belrozo.videobox.confapp.poll.PollingQuestionImpl;
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.ui.ZmConfActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/** An attendee answers a poll on the polling screen, submits it and sees the shared results. */
@RunWith(RobolectricTestRunner.class)
public class PollingScreenTest {

    private ZmConfInst conf;
    private String pollId;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Bumped in each openPoll so every test publishes under a new poll id.
     */
    private static int sPolls;

    @Before
    public void openPoll() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        conf = ConfInstManager.getInstance().getDefaultConfInst();
        conf.getUserList().setMyself(new CmmUser(31, "Eve"));
        conf.joinConference(8880002L);
        pollId = "screen-poll-" + (++sPolls);
        PollingMgr.publishPolling(new PollingDocImpl(pollId, "Lunch", 0, false)
                .addQuestion(new PollingQuestionImpl("q1", "Where?", 0, true)
                        .addAnswer(new PollingAnswerImpl("a1", "Pizza"))
                        .addAnswer(new PollingAnswerImpl("a2", "Salad")))
                .addQuestion(new PollingQuestionImpl("q2", "Anything else?", 4, false)));
        ActivityController<ZmConfActivity> meeting = Robolectric.buildActivity(ZmConfActivity.class).setup();
        screens.add(meeting);
        PollingMgr.hostChangesState(pollId, PollingManager.POLLING_STATE_ACTIVE);
        idle();
        // The polling screen is built from the very intent the meeting activity started on
        // activation, so it gets that intent's extras.
        Intent shown = shadowOf(meeting.get()).getNextStartedActivity();
        screens.add(Robolectric.buildActivity(ZmPollingActivity.class, shown).setup());
        // Drained again so the new screen's posted work has run before the tests read its rows.
        idle();
    }

    @After
    public void leave() {
        conf.leaveConference();
        // Destroys in reverse order of creation, so the polling screen goes before the meeting
        // activity that opened it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index 1 is the polling screen added in openPoll.
     */
    private ZmPollingActivity screen() {
        return (ZmPollingActivity) screens.get(1).get();
    }

    /** The rows' views as shown now. */
    private List<View> rows() {
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out at 480 by 4000 pixels to give the rows used here their views.
        RecyclerView list = screen().findViewById(R.id.pollingList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child wraps the row view as its first child, such as a CheckBox for an answer
            // or an EditText for text input.
            rows.add(((ViewGroup) list.getChildAt(i)).getChildAt(0));
        }
        return rows;
    }

    private String status() {
        return ((TextView) screen().findViewById(R.id.pollingStatus)).getText().toString();
    }

    @Test
    public void anAttendeeAnswersSubmitsAndSeesTheSharedResults() {
        assertEquals("Lunch", ((TextView) screen().findViewById(R.id.pollingTitle)).getText().toString());
        List<View> rows = rows();
        // Row 1 is expected to be the answer Pizza and row 4 the free-text input of the second
        // question; rows() is called again after the click.
        assertEquals("Pizza", ((CheckBox) rows.get(1)).getText().toString());
        rows.get(1).performClick();
        ((EditText) rows().get(4)).setText("No onions");
        screen().findViewById(R.id.pollingPrimaryButton).performClick();
        idle();

        // A successful submit shows the submitted text and sets my polling state to 2. It counts
        // Pizza once and stores the typed text as the second question's text answer.
        assertEquals(screen().getString(R.string.zm_polling_submitted), status());
        Polling poll = PollingManager.getInstance().getPollingDocById(pollId);
        assertEquals(2, poll.getMyPollingState());
        assertEquals(1, poll.getQuestionAt(0).getAnswerById("a1").getSelectedCount());
        assertEquals("No onions", poll.getQuestionAt(1).getTextAnswer());

        // After sharing, the rows are read again. CheckBox and EditText are TextView subclasses,
        // so their texts are collected too; the list must hold my answer to each question and the
        // vote count.
        PollingMgr.hostChangesState(pollId, PollingManager.POLLING_STATE_SHARED);
        idle();
        List<String> texts = new ArrayList<>();
        for (View row : rows()) {
            if (row instanceof TextView) {
                texts.add(((TextView) row).getText().toString());
            }
        }
        assertTrue(texts.contains("My answer: Pizza"));
        assertTrue(texts.contains("Pizza: 1"));
        assertTrue(texts.contains("My answer: No onions"));
    }

    @Test
    public void aSubmitWithoutTheRequiredAnswerIsRefused() {
        screen().findViewById(R.id.pollingPrimaryButton).performClick();
        idle();
        // With the required question unanswered, the status shows the failure text formatted with
        // 3 and my polling state stays 0.
        assertEquals(screen().getString(R.string.zm_polling_submit_failed, 3), status());
        assertEquals(0, PollingManager.getInstance().getPollingDocById(pollId).getMyPollingState());
    }
}

/*
 * Checks QAManagerForOld during a conference with Fay as the local user and a meeting activity
 * open. Questions and answers are fed in through ZoomQAComponent.receiveQuestion and
 * answerQuestion. The tests read the manager's counts and role checks, open the Q&A screen through
 * showQA and drive its input, ask button and count line, and switch host status and view-only
 * mode. leave ends the conference and destroys the meeting activity after each test.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.fragment.meeting.qa.QAFragment;
import com.belrozo.videobox.fragment.meeting.qa.QAViewOnlyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import us.zoom.videomeetings.R;

/** The legacy Q&A comes up with the meeting: counts, roles, live answers and the Q&A screen. */
@RunWith(RobolectricTestRunner.class)
public class QAManagerTest {

    private ZmConfInst conf;
    private CmmUser me;
    private ActivityController<ZmConfActivity> meeting;

    @Before
    public void joinWebinar() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        conf = ConfInstManager.getInstance().getDefaultConfInst();
        me = new CmmUser(41, "Fay");
        conf.getUserList().setMyself(me);
        conf.joinConference(9990003L);
        // showQA puts its fragment in this activity; the tests look it up in its support fragment
        // manager.
        meeting = Robolectric.buildActivity(ZmConfActivity.class).setup();
    }

    @After
    public void leave() {
        conf.leaveConference();
        meeting.pause().stop().destroy();
    }

    @Test
    public void anAttendeeAsksOnTheQAScreenAndReadsTheAnswer() {
        QAManagerForOld qa = QAManagerForOld.getInstance();
        ZoomQAComponent.receiveQuestion("r1", "When is lunch?");
        // A plain local user counts as a webinar attendee, not host; the single received question
        // is both counted and open.
        assertTrue(qa.isWebinarAttendee());
        assertFalse(qa.isWebinarHost());
        assertEquals(1, qa.getQuestionCount());
        assertEquals(1, qa.getOpenQuestionCount());

        qa.showQA();
        // The fragment appears only after posted work runs, so the looper is drained before
        // looking it up by QAFragment.TAG.
        shadowOf(Looper.getMainLooper()).idle();
        QAFragment screen = (QAFragment) meeting.get().getSupportFragmentManager().findFragmentByTag(QAFragment.TAG);
        assertNotNull(screen);
        ((EditText) screen.requireView().findViewById(R.id.qaInput)).setText("Is there a vegan option?");
        // Asking from the screen raises the count at once, without a drain, and the count line
        // shows both totals.
        screen.requireView().findViewById(R.id.qaAsk).performClick();
        assertEquals(2, qa.getQuestionCount());
        assertEquals("2 questions, 2 open",
                ((TextView) screen.requireView().findViewById(R.id.qaCounts)).getText().toString());

        // Index 1 is the question just asked, after r1 at index 0.
        String mine = ZoomQAComponent.getLive().getQuestionAt(1).getId();
        // The answer makes the question unread and no longer open, so the open count drops from 2
        // to 1.
        ZoomQAComponent.answerQuestion(mine, "Yes");
        assertEquals(1, qa.getUnreadAnsweredCount());
        assertEquals(1, qa.getOpenQuestionCount());
        screen.dismissNow();
        // Showing the Q&A screen again brings the unread count back to 0.
        qa.showQA();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, qa.getUnreadAnsweredCount());
    }

    @Test
    public void onlyTheHostAnswersLiveAndLeavingEndsTheQA() {
        QAManagerForOld qa = QAManagerForOld.getInstance();
        ZoomQAComponent.receiveQuestion("r2", "Slides?");
        // startLiving is refused while the local user is not host and accepted once it is.
        assertFalse(qa.startLiving("r2"));
        me.setHost(true);
        assertTrue(qa.isWebinarHost());
        assertTrue(qa.startLiving("r2"));
        assertTrue(ZoomQAComponent.getLive().getQuestionAt(0).isLiving());
        // endAllLiving clears the live flag, after which endLiving on the same question returns
        // false.
        qa.endAllLiving();
        assertFalse(ZoomQAComponent.getLive().getQuestionAt(0).isLiving());
        assertFalse(qa.endLiving("r2"));

        // Leaving brings the question count to 0 and drops the host role.
        conf.leaveConference();
        assertEquals(0, qa.getQuestionCount());
        assertFalse(qa.isWebinarHost());
    }

    @Test
    public void aViewOnlyMeetingShowsTheQAWithoutAsking() {
        // Set on a scene setting reached through getInstance, so the finally block resets it for
        // later tests.
        ZmConfMultiInstHelper.getInstance().getSceneSetting().setViewOnlyMeeting(true);
        try {
            QAManagerForOld.getInstance().showQA();
            shadowOf(Looper.getMainLooper()).idle();
            // The fragment under QAViewOnlyFragment.TAG is cast to QAFragment, so it must be one,
            // with its ask panel hidden.
            QAFragment screen = (QAFragment) meeting.get().getSupportFragmentManager()
                    .findFragmentByTag(QAViewOnlyFragment.TAG);
            assertEquals(View.GONE, screen.requireView().findViewById(R.id.qaAskPanel).getVisibility());
        } finally {
            ZmConfMultiInstHelper.getInstance().getSceneSetting().setViewOnlyMeeting(false);
        }
    }
}

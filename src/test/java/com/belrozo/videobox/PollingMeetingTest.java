/*
 * Tests how PollingManager carries a poll through a meeting. joinMeeting opens the launcher, joins
 * a conference with Ann as the local user and two other users, subscribes a module-bus receiver
 * and a Heard listener, publishes a one-question poll and drains the main looper. Host state
 * changes are fed in through PollingMgr.hostChangesState. After draining the looper, a test checks
 * the Heard event strings, the PollingStateInfo of the latest matching module message and, with a
 * meeting activity open, the screen that activity starts. Further tests drive the host commands
 * and attendee submission, and cover a missing meeting service and events after leaving;
 * leaveMeeting unsubscribes both receivers, leaves and tears down every activity in screens.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import us.zoom.bridge.ModuleBridge;
import us.zoom.bridge.template.ModuleMessage;
import us.zoom.module.ZmModules;
import us.zoom.module.data.model.PollingStateInfo;
import us.zoom.module.data.types.ZmPollingExternalMsgType;

/** Polling comes up with the meeting; the engine's events and the poll commands. */
@RunWith(RobolectricTestRunner.class)
public class PollingMeetingTest {

    /** Records what PollingManager tells its listeners. */
    static class Heard implements PollingListener {
        /**
         * Each event is stored as a string such as "status <id> 1", so tests can check the event
         * kind and its arguments with contains.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onGetPollingDocElapsedTime(String id, long ms) {
            events.add("elapsed " + id);
        }

        @Override
        public void onPollingDocReceived() {
            events.add("doc");
        }

        /**
         * Image downloads are not recorded; no test here looks for them.
         */
        @Override
        public void onPollingImageDownloaded(String q, String url, String path) {
        }

        @Override
        public void onPollingResultChanged(String id) {
            events.add("result " + id);
        }

        @Override
        public void onPollingStatusChanged(String id, int state) {
            events.add("status " + id + " " + state);
        }

        @Override
        public void onPollingSubmitResult(int ret) {
            events.add("submit " + ret);
        }
    }

    /**
     * Every module message sent over the bridge lands here through bus, in arrival order;
     * lastState scans it.
     */
    private final List<ModuleMessage> messages = new ArrayList<>();
    private final ModuleBridge.IModuleMessageReceiver bus = messages::add;
    private final Heard heard = new Heard();
    /**
     * Every activity built during a test, paused, stopped and destroyed in leaveMeeting.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private ZmConfInst conf;
    private CmmUser me;
    /** A poll id of its own for each test: PollingManager keeps the last active poll across meetings. */
    private String p1;
    /**
     * Bumped in each joinMeeting to give every test the poll id p1 of its own.
     */
    private static int sPolls;

    @Before
    public void joinMeeting() {
        screens.add(Robolectric.buildActivity(LauncherActivity.class).setup());
        conf = ConfInstManager.getInstance().getDefaultConfInst();
        me = new CmmUser(16, "Ann");
        conf.getUserList().setMyself(me);
        conf.getUserList().addUser(new CmmUser(17, "Bob"));
        conf.getUserList().addUser(new CmmUser(18, "Cy"));
        // Subscribed before joining, so module messages sent while the conference starts are also
        // captured.
        ModuleBridge.getInstance().addReceiver(bus);
        conf.joinConference(5551234L);
        // Added after joining but before publishing, so the "doc" event from the publication below
        // is recorded.
        PollingManager.getInstance().addListener(heard);
        p1 = "meeting-poll-" + (++sPolls);
        PollingMgr.publishPolling(new PollingDocImpl(p1, "Lunch", 0, false)
                .addQuestion(new PollingQuestionImpl("q1", "Where?", 0, true)
                        .addAnswer(new PollingAnswerImpl("a1", "Pizza"))
                        .addAnswer(new PollingAnswerImpl("a2", "Salad"))));
        idle();
    }

    @After
    public void leaveMeeting() {
        // Unsubscribes first, because PollingManager and ModuleBridge are reached through
        // getInstance and outlive the test; otherwise this test's listener and receiver would stay
        // registered.
        PollingManager.getInstance().removeListener(heard);
        ModuleBridge.getInstance().removeReceiver(bus);
        conf.leaveConference();
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the data of the last message whose module and type both match by enum ordinal,
     * casting it to PollingStateInfo. The result is null when no such message arrived, which
     * pollEventsAfterLeavingAreIgnored relies on.
     */
    private PollingStateInfo lastState(ZmPollingExternalMsgType type) {
        PollingStateInfo info = null;
        for (ModuleMessage m : messages) {
            if (m.getModule() == ZmModules.MODULE_POLLING.ordinal() && m.getType() == type.ordinal()) {
                info = (PollingStateInfo) m.getData();
            }
        }
        return info;
    }

    @Test
    public void anOpenedPollReachesListenersModulesAndTheMeetingScreen() {
        assertTrue(PollingManager.getInstance().isInitialized());
        assertTrue(heard.events.contains("doc"));
        // Opened so the activation below has a meeting screen from which to start the polling
        // screen.
        ActivityController<ZmConfActivity> meeting = Robolectric.buildActivity(ZmConfActivity.class).setup();
        screens.add(meeting);

        PollingMgr.hostChangesState(p1, PollingManager.POLLING_STATE_ACTIVE);
        idle();

        // The status event carries the state as a number, 1 for the active state passed above.
        assertTrue(heard.events.contains("status " + p1 + " 1"));
        PollingStateInfo info = lastState(ZmPollingExternalMsgType.EXT_MSG_POLLING_STATUS_CHANGED);
        assertEquals(p1, info.getPollId());
        // The module message marks the poll open, shown in the meeting UI and not yet submitted.
        assertTrue(info.isOpen());
        assertTrue(info.isInMeetingUi());
        assertFalse(info.isSubmit());
        assertEquals(p1, PollingManager.getInstance().getActivePollId());
        // The meeting activity's next started intent must target ZmPollingActivity.
        Intent shown = shadowOf(meeting.get()).getNextStartedActivity();
        assertEquals(ZmPollingActivity.class.getName(), shown.getComponent().getClassName());
    }

    @Test
    public void aStatusChangeIsReportedWithoutTheMeetingService() {
        // Saves the private meetingService field by reflection and nulls it, so the status change
        // must reach listeners and the bus without it. The finally block restores the field
        // because the manager is shared with later tests.
        Object service = ReflectionHelpers.getField(PollingManager.getInstance(), "meetingService");
        ReflectionHelpers.setField(PollingManager.getInstance(), "meetingService", null);
        try {
            PollingMgr.hostChangesState(p1, PollingManager.POLLING_STATE_ACTIVE);
            idle();
            assertTrue(heard.events.contains("status " + p1 + " 1"));
            PollingStateInfo info = lastState(ZmPollingExternalMsgType.EXT_MSG_POLLING_STATUS_CHANGED);
            assertEquals(p1, info.getPollId());
            assertTrue(info.isOpen());
        } finally {
            ReflectionHelpers.setField(PollingManager.getInstance(), "meetingService", service);
        }
    }

    @Test
    public void pollEventsAfterLeavingAreIgnored() {
        // After leaving, no status event and no status-changed module message may appear;
        // lastState stays null because none was sent during the whole test.
        conf.leaveConference();
        PollingMgr.hostChangesState(p1, PollingManager.POLLING_STATE_ACTIVE);
        idle();
        assertFalse(heard.events.contains("status " + p1 + " 1"));
        assertNull(lastState(ZmPollingExternalMsgType.EXT_MSG_POLLING_STATUS_CHANGED));
    }

    @Test
    public void hostRunsThePollThroughItsCommands() {
        // Making the local user host enables the host-only checks and commands below.
        me.setHost(true);
        PollingManager mgr = PollingManager.getInstance();
        // Sets the domain the create URL is built from; as asserted below, it is the domain
        // followed by /meeting/polling/create.
        PollingMgr.setWebDomain("https://meet.example.test");
        assertTrue(mgr.isHostOfPolling());
        assertTrue(mgr.canCreatePolling());
        assertEquals(1, mgr.getPollingCount());
        // Every listed user but one can vote; with Ann, Bob and Cy that is 3 - 1 = 2.
        assertEquals(conf.getUserList().getUserCount() - 1, mgr.getVotableUserCount());
        assertEquals("https://meet.example.test/meeting/polling/create", mgr.getCreatePollingURL());
        // Editing needs an active poll id and is allowed only until the poll starts; after
        // startPoll, canEditPolling turns false.
        mgr.setActivePollId(p1);
        assertTrue(mgr.canEditPolling());
        assertNotNull(mgr.getEditPollingURL());

        assertTrue(mgr.startPoll(p1));
        idle();
        assertTrue(lastState(ZmPollingExternalMsgType.EXT_MSG_POLLING_STATUS_CHANGED).isOpen());
        assertFalse(mgr.canEditPolling());
        // The elapsed-time event is expected only after a further drain that follows
        // hasPollingDocElapsed.
        assertTrue(mgr.hasPollingDocElapsed());
        idle();
        assertTrue(heard.events.contains("elapsed " + p1));

        // Runs the host cycle in order: close ends the poll, share marks it shared in the manager
        // and in the module message, stop clears sharing, and reopen makes it active again. Each
        // command is followed by a drain before its effect is checked.
        mgr.closePoll();
        idle();
        assertEquals(PollingManager.POLLING_STATE_ENDED, mgr.getActivePoll().getPollingState());
        mgr.sharePollResult();
        idle();
        assertTrue(mgr.isActivePollShared());
        assertTrue(mgr.isPollingSharing(p1));
        assertTrue(lastState(ZmPollingExternalMsgType.EXT_MSG_POLLING_STATUS_CHANGED).isShared());
        mgr.stopSharePoll();
        idle();
        assertFalse(mgr.isActivePollShared());
        assertTrue(mgr.reopenPoll(p1));
        idle();
        assertEquals(PollingManager.POLLING_STATE_ACTIVE, mgr.getActivePoll().getPollingState());
    }

    @Test
    public void anAttendeeMayNotRunAPollAndMustAnswerWhatIsRequired() {
        PollingManager mgr = PollingManager.getInstance();
        // Without host rights startPoll is refused and no create URL is offered.
        assertFalse(mgr.startPoll(p1));
        assertNull(mgr.getCreatePollingURL());
        PollingMgr.hostChangesState(p1, PollingManager.POLLING_STATE_ACTIVE);
        idle();

        // Submitting with the required question unanswered reports code 3 to listeners and leaves
        // my polling state at 0.
        mgr.submitPoll();
        idle();
        assertTrue(heard.events.contains("submit 3"));
        assertEquals(0, mgr.getActivePoll().getMyPollingState());

        // After a2 is checked, the submit reports 0 and a result change follows. The submit module
        // message has isSubmit set and a2's selected count becomes 1.
        mgr.getActivePoll().getQuestionAt(0).chekAnswer("a2", true);
        mgr.submitPoll();
        idle();
        assertTrue(heard.events.contains("submit 0"));
        assertTrue(heard.events.contains("result " + p1));
        assertTrue(lastState(ZmPollingExternalMsgType.EXT_MSG_POLLING_SUMBMIT).isSubmit());
        assertEquals(1, mgr.getActivePoll().getQuestionAt(0).getAnswerById("a2").getSelectedCount());
    }
}

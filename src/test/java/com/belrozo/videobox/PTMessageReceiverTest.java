/*
 * Verifies the platform-side receiver for messages sent from the meeting line to the platform
 * line, with payloads Java-serialized through ZmSerializeUtils. Setup starts the launcher, logs
 * out and drains any activity starts already queued, so nextStarted reports only starts caused by
 * a test. Teardown destroys every screen in reverse order and leaves the default meeting. Each
 * action's effect is read from a started intent, a fragment tag, a delegation listener or the
 * singleton it changes. Queries are checked for typed answers, and for null on mismatched kinds or
 * payloads.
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

import androidx.annotation.NonNull;

import com.belrozo.videobox.broadcast.model.conf.FullJmfInfo;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.bo.BOStatusChangeMgrOnPT;
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.fragment.RateRoomFragment;
import com.belrozo.videobox.fragment.StartCallNeedUpdateFragment;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZMServiceHubHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.delegate.PTUIDelegation;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.util.ZmMeetingUiStateHelper;
import com.belrozo.videobox.zr.ZmZRMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import us.zoom.component.blbase.blcore.IZmBusinessLine;
import us.zoom.component.blbase.blcore.messenger.BLMessenger;
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionBoStatusParam;
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionCallOutRoomParam;
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionConfirmLoginDisclaimerParam;
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionEndMeetingMsgParam;
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionFullJmfParam;
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionMoveMeetingParam;
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionOpenZoomAppOnZRParam;
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionSendDeclineMsgParam;
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage;
import us.zoom.component.blbase.blcore.messenger.messages.platform.QueryInviteBuddiesParam;
import us.zoom.libtools.utils.ZmSerializeUtils;
import us.zoom.module.api.sign.LoginApp;
import us.zoom.module.api.sign.model.UserAccount;
import us.zoom.zcontacts.ZmContactApp;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.model.ZoomContact;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

import static us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage.*;

/** The PT (main app) process serves the meeting's and the clips' actions and queries over the messenger. */
@RunWith(RobolectricTestRunner.class)
public class PTMessageReceiverTest {

    private final BLMessenger bus = BLMessenger.getInstance();
    /**
     * Every controller built here, so teardown can destroy all of them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private VideoBoxApplication app;

    @Before
    public void start() {
        screens.add(Robolectric.buildActivity(LauncherActivity.class).setup());
        app = VideoBoxApplication.getNonNullInstance();
        // Each test starts signed out; the query test signs in itself.
        LoginApp.getInstance().logout();
        // Draining the queue keeps nextStarted in the tests from returning one of the launcher's
        // own starts.
        while (nextStarted() != null) {
            // the start's own screens
        }
    }

    @After
    public void stop() {
        // Reverse order destroys the most recently built screen first.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        // Leaves any meeting a test joined, such as the one joined by the move-meeting action.
        ConfInstManager.getInstance().getDefaultConfInst().leaveConference();
    }

    /**
     * A null payload is sent as null and anything else is serialized; the meeting line is the
     * sender.
     */
    private boolean act(IZmPTAwareMessage action, Serializable payload) {
        return bus.sendAction(IZmBusinessLine.Meeting, IZmBusinessLine.Platform, action.ordinal(),
                payload == null ? null : ZmSerializeUtils.serialize(payload));
    }

    private static byte[] ser(Serializable value) {
        return ZmSerializeUtils.serialize(value);
    }

    /**
     * Takes the next intent from the application's started-activity queue, one per call, and null
     * once the queue is empty.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void actionsOpenScreensAndReachTheirHandlers() throws IOException {
        // The end-message param produces an intent for the end-message screen with its webinar
        // extra set to true.
        assertTrue(act(ACTION_SHOW_MEETING_END_MSG, new ActionEndMeetingMsgParam(2L, 7, false, true)));
        Intent ended = nextStarted();
        assertEquals(MeetingEndMessageActivity.class.getName(), ended.getComponent().getClassName());
        assertTrue(ended.getBooleanExtra(MeetingEndMessageActivity.ARG_WEBINAR, false));

        // The full join-fail param reaches the fail screen as a serialized info extra that keeps
        // the participant limit of 100.
        assertTrue(act(ACTION_SHOW_JOIN_ERROR_FULL, new ActionFullJmfParam(false, 3, null, 123L, null, false, false, 100, null)));
        Intent failed = nextStarted();
        assertEquals(JoinMeetingFailActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals(100, ((FullJmfInfo) failed.getSerializableExtra(JoinMeetingFailActivity.ARG_INFO)).getParticipantLimits());

        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        // A messenger user is signed on first; the decline text then appears as the last message
        // in the session with the other user.
        messenger.signOn(new ZoomBuddy("me@x", "Me", null, "acc"));
        assertTrue(act(ACTION_SEND_DECLINE_MSG, new ActionSendDeclineMsgParam("bob@x", "Sorry, busy")));
        List<ZoomMessage> sent = messenger.getSessionById("bob@x").getAllMessages();
        assertEquals("Sorry, busy", sent.get(sent.size() - 1).getBody().toString());

        // The update and rate fragments need a host screen; the rate action is sent while home is
        // paused, and its fragment is found after home resumes and the looper runs.
        ActivityController<IMActivity> home = Robolectric.buildActivity(IMActivity.class).setup();
        screens.add(home);
        assertTrue(act(ACTION_SHOW_UPDATE, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.get().getSupportFragmentManager().findFragmentByTag(StartCallNeedUpdateFragment.TAG));
        home.pause();
        assertTrue(act(ACTION_SHOW_RATE, null));
        home.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.get().getSupportFragmentManager().findFragmentByTag(RateRoomFragment.TAG));

        List<String> buddies = new ArrayList<>();
        // Only the IM callback is overridden, so the buddy presence event is recorded with its
        // data length.
        PTUIDelegation.IPTUIDelegationListener meetingSide = new PTUIDelegation.IPTUIDelegationListener() {
            @Override
            public void onIMEvent(@NonNull String kind, @NonNull byte[] data) {
                buddies.add(kind + " " + data.length);
            }
        };
        PTUIDelegation.getInstance().addListener(meetingSide);
        // Adds a 4-byte buddy record, and the presence event that reload emits carries those 4
        // bytes.
        ZmContactApp.getInstance().getPTBuddyHelper().addBuddy(new byte[] {1, 2, 3, 4});
        assertTrue(act(ACTION_RELOAD_ALL_BUDDY_ITEMS, null));
        // Removed before the assertion, so a failing check does not leave the listener registered.
        PTUIDelegation.getInstance().removeListener(meetingSide);
        assertTrue(buddies.contains(PTUIDelegation.IM_BUDDY_PRESENCE + " 4"));

        // The marker file in the files directory is deleted when the meeting UI moves to the
        // front.
        File marker = new File(app.getFilesDir(), "alert_available");
        assertTrue(marker.createNewFile());
        // Moving the meeting UI to the front updates both the UI state helper and the SIP call
        // manager; moving it back clears the helper's flag.
        assertTrue(act(ACTION_MEETING_UI_MOVE_TO_FRONT, "ZmConfActivity"));
        assertFalse(marker.exists());
        assertTrue(ZmMeetingUiStateHelper.getInstance().isMeetingInFront());
        assertTrue(CmmSIPCallManager.isMeetingInFront());
        assertTrue(act(ACTION_MEETING_UI_MOVE_TO_BACKGROUND, null));
        assertFalse(ZmMeetingUiStateHelper.getInstance().isMeetingInFront());

        // A start with a room name shows the breakout status change, and complete hides it.
        assertTrue(act(ACTION_BO_STATUS_CHANGE_START, new ActionBoStatusParam(true, 1, "Room 2")));
        assertTrue(BOStatusChangeMgrOnPT.getInstance().isShowingStatusChange());
        assertTrue(act(ACTION_BO_STATUS_CHANGE_COMPLETE, null));
        assertFalse(BOStatusChangeMgrOnPT.getInstance().isShowingStatusChange());

        // The room call-out is recorded by the meeting helper as the exact string checked below.
        assertTrue(act(ACTION_CALL_OUT_ROOM_SYSTEM, new ActionCallOutRoomParam("room-2.example.test", 1)));
        assertTrue(ZmPTApp.getInstance().getConfApp().getMeetingHelper().getRoomCallOuts().contains("room-2.example.test 1 2"));
        // A Boolean true turns on the switch-call check; the integer 1 in the failure test is
        // refused.
        assertTrue(act(ACTION_SET_CHECK_SWITCH_CALL, true));
        assertTrue(ZmPTApp.getInstance().getConfApp().isNeedCheckSwitchCall());

        // Pairing a room first gives the open-app action a room; the recorded interaction string
        // includes the pairing's 555 and dev-1 values.
        ZmZRMgr.getInstance().pairRoom(new ZmZRMgr.PairedRoomInfo("Board room", "dev-1", "key-9", "555", false, true, true, true));
        assertTrue(act(ACTION_OPEN_ZOOM_APP_ON_ZR, new ActionOpenZoomAppOnZRParam("app-7", "Whiteboard", 0, null, false)));
        assertTrue(ZMServiceHubHelper.getInstance().getOpenedApps().contains("app-7"));
        assertTrue(ZmPTApp.getInstance().getCommonApp().getClientInteractEvents().contains("75 316 in_meeting 95 3 555 dev-1 "));
        // Cleared so the query test sees no paired room until it pairs one.
        ZmZRMgr.getInstance().clearPairedInfo();

        ZmConfInst meeting = ConfInstManager.getInstance().getDefaultConfInst();
        // Moving to another meeting joins the default instance, which stop() later leaves.
        assertTrue(act(ACTION_MOVE_MEETING, new ActionMoveMeetingParam(false, 6660006L, "pw", "tk")));
        assertTrue(meeting.isInMeeting());
        // The kill action clears the conference-process flag set just before.
        app.setConfProcessRunning(true);
        assertTrue(act(ACTION_BEFORE_MEETING_KILL_HIMSELF_PROCESS, null));
        assertFalse(app.isConfProcessRunning());

        // The pending flag is raised first so the confirm action has something to clear; the
        // confirmation also records agreement in the login app.
        PTUI.getInstance().setLoginDisclaimerConfirmFlag();
        assertTrue(act(ACTION_CONFIRM_LOGIN_DISCLAIMER, new ActionConfirmLoginDisclaimerParam(true)));
        assertFalse(PTUI.getInstance().isLoginDisclaimerConfirmPending());
        assertEquals(Boolean.TRUE, LoginApp.getInstance().getDisclaimerAgreed());
    }

    @Test
    public void queriesAnswerFromThePTSide() {
        IZmBusinessLine m = IZmBusinessLine.Meeting;
        IZmBusinessLine pt = IZmBusinessLine.Platform;
        // A favorite whose name contains "Lee" is stored with a picture path; the filter query
        // finds it, and the path query returns the path by JID.
        ZmPTApp.getInstance().getConfApp().getFavoriteMgr().addFavorite(new ZoomContact("ann@x", "Ann Lee", "ann@x.test"), "/pics/ann.png");
        // The raw query answers with serialized bytes, turned back into the list here.
        @SuppressWarnings("unchecked")
        List<ZoomContact> found = (List<ZoomContact>) ZmSerializeUtils.deserialize(
                bus.query(m, pt, QUERY_GET_FAVORITE_LIST_WITH_FILTER.ordinal(), ser("lee")));
        assertEquals("ann@x", found.get(0).getJid());
        assertEquals("/pics/ann.png", bus.queryString(m, pt, QUERY_GET_LOCAL_PICTURE_PATH.ordinal(), ser("ann@x")));
        // The invite query answers 2 for one buddy JID plus one email address.
        assertEquals(Long.valueOf(2), bus.queryLong(m, pt, QUERY_INVITE_BUDDIES_TO_MEETING.ordinal(), ser(
                new QueryInviteBuddiesParam(new String[] {"ann@x"}, new String[] {"cy@x.test"}, "id", 777L, "Join us", 0))));

        // The login type query returns the signed-in account's type number, 102.
        LoginApp.getInstance().signIn(new UserAccount("uid-1", "https://example.test", 102));
        assertEquals(Long.valueOf(102), bus.queryLong(m, pt, QUERY_GET_PT_LOGIN_TYPE.ordinal(), null));
        assertEquals(Boolean.TRUE, bus.queryBoolean(m, pt, QUERY_IS_SIGNED_IN.ordinal(), null));
        // With no language preference set, the answer is an empty string rather than null.
        assertEquals("", bus.queryString(m, pt, QUERY_PERFERRED_LANGUAGE.ordinal(), null));

        // With this SIP account, disabling phone audio is not allowed while phone support is
        // reported.
        CmmSIPCallManager.getInstance().setSipAccount(true, false, 97, "+15550100");
        assertEquals(Boolean.FALSE, bus.queryBoolean(m, pt, QUERY_IS_ALLOW_DISABLE_PHONE_AUDIO.ordinal(), null));
        assertEquals(Boolean.TRUE, bus.queryBoolean(m, pt, QUERY_IS_ZOOM_PHONE_SUPPORTED.ordinal(), null));
        // The create-BO query follows this named toggle.
        ZmPTApp.getInstance().getCommonApp().setToggleEnabled("enable_android_create_new_bo", true);
        assertEquals(Boolean.TRUE, bus.queryBoolean(m, pt, QUERY_CREATE_BO_ENABLED.ordinal(), null));

        // A pairing with old-flow true supplies the room name, sharing key and old-flow answer;
        // after clearing, the key query gives null.
        ZmZRMgr.getInstance().pairRoom(new ZmZRMgr.PairedRoomInfo("Board room", "dev-1", "key-9", "555", true, false, false, false));
        assertEquals("Board room", bus.queryString(m, pt, QUERY_GET_ZR_NAME.ordinal(), null));
        assertEquals("key-9", bus.queryString(m, pt, QUERY_GET_PAIRED_SHAREING_KEY.ordinal(), null));
        assertEquals(Boolean.TRUE, bus.queryBoolean(m, pt, QUERY_IS_PAIRED_WITH_OLD_FLOW.ordinal(), null));
        ZmZRMgr.getInstance().clearPairedInfo();
        assertNull(bus.queryString(m, pt, QUERY_GET_PAIRED_SHAREING_KEY.ordinal(), null));

        // Auto-connect answers true with no room paired; a Boolean query for the name and a String
        // query for the sign-in state both give null.
        assertEquals(Boolean.TRUE, bus.queryBoolean(m, pt, QUERY_IS_AUTO_CONNECTED.ordinal(), null));
        assertNull(bus.queryBoolean(m, pt, QUERY_GET_ZR_NAME.ordinal(), null));
        assertNull(bus.queryString(m, pt, QUERY_IS_SIGNED_IN.ordinal(), null));
    }

    @Test
    public void aMissingOrWrongPayloadDoesNothing() {
        // A String where a param is expected, a missing payload, an Integer where a Boolean is
        // expected and a decline with an empty JID are all refused.
        assertFalse(act(ACTION_SHOW_MEETING_END_MSG, "ended"));
        assertFalse(act(ACTION_SHOW_JOIN_ERROR, null));
        assertFalse(act(ACTION_SET_CHECK_SWITCH_CALL, 1));
        assertFalse(act(ACTION_SEND_DECLINE_MSG, new ActionSendDeclineMsgParam("", "Sorry")));
        // None of the refused actions started a screen.
        assertNull(nextStarted());
        // An unknown code, a non-String filter and a URL-by-type query with a String payload give
        // false or null.
        assertFalse(bus.sendAction(IZmBusinessLine.Meeting, IZmBusinessLine.Platform, 9999, null));
        assertNull(bus.query(IZmBusinessLine.Meeting, IZmBusinessLine.Platform,
                QUERY_GET_FAVORITE_LIST_WITH_FILTER.ordinal(), ser(5)));
        assertNull(bus.queryString(IZmBusinessLine.Meeting, IZmBusinessLine.Platform,
                QUERY_GET_URL_BY_TYPE.ordinal(), ser("x")));
    }
}

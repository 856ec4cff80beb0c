/*
 * Verifies the meeting process's receiver for messages sent from the platform line to the meeting
 * line. Before each test the launcher starts, the default conference instance gets a self user
 * with node 51 and a second user 52 and joins meeting 4440004, and a meeting screen is set up.
 * Recording listeners are then attached to the conference state manager, the PT UI delegation and
 * the conference callback, and detached after the test. Actions carry Parcel-marshalled payloads,
 * and each effect is read from a recorder list or the singleton it changes. Queries are checked
 * for typed answers and for null when the kind asked does not match.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.belrozo.videobox.broadcast.model.pt.PTCommonEvent;
import com.belrozo.videobox.common.model.ProcessBackgroundTimeModel;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.helper.ConfViewModelHelper;
import com.belrozo.videobox.conference.jni.IZmConfCallback;
import com.belrozo.videobox.conference.jni.ZmConfDefaultCallback;
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.model.data.LoginResultData;
import com.belrozo.videobox.conference.model.message.ConfMessageBodyModel;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmd;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.module.BookmarkModule;
import com.belrozo.videobox.conference.module.ConfAudioModule;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.state.ConfStateManager;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.ptapp.delegate.PTUIDelegation;
import com.belrozo.videobox.util.MeetingTaskManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import us.zoom.component.blbase.blcore.IZmBusinessLine;
import us.zoom.component.blbase.blcore.ipc.meeting.Meeting2PTIPCPort;
import us.zoom.component.blbase.blcore.messenger.BLMessenger;
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionDialogInfoParam;
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionEventResultParam;
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionMeetingAudioMuteToneParam;
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionPtCommonEventParam;
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionPtLoginResultEventParam;
import us.zoom.component.blbase.blcore.messenger.messages.meeting.IZmMeetingAwareMessage;
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr;
import us.zoom.uicommon.model.SchemeCache;

import static us.zoom.component.blbase.blcore.messenger.messages.meeting.IZmMeetingAwareMessage.*;

/** The meeting process serves PT's actions and queries, sent over the business-line messenger. */
@RunWith(RobolectricTestRunner.class)
public class MeetingMessageReceiverTest {

    /**
     * Native messages handed to the conference state manager, in arrival order; the tests index
     * into this list from 0.
     */
    private final List<ConfMessageBodyModel<?>> conf = new ArrayList<>();
    /**
     * UI commands the screen model receives, in order.
     */
    private final List<ZmConfUICmd<?>> uiCmds = new ArrayList<>();
    /**
     * PT delegation events as short text, so a whole sequence can be compared with one list.
     */
    private final List<String> ptEvents = new ArrayList<>();
    /**
     * The param of each left-status callback.
     */
    private final List<Long> left = new ArrayList<>();
    /**
     * Kept in a field because each evaluation of a method reference makes a new object, and
     * leave() must remove the same listener that was added.
     */
    private final ConfStateManager.INativeMessageListener confListener = conf::add;
    /** A meeting screen's view model that records the UI commands it is handed. */
    private final ZmBaseConfViewModel screenModel = new ZmBaseConfViewModel() {
        @Override
        public <T> boolean handleUICommand(ZmConfUICmd<T> cmd, T data) {
            uiCmds.add(cmd);
            return true;
        }
    };
    /**
     * Each callback appends one line of text; IM events record only the data length.
     */
    private final PTUIDelegation.IPTUIDelegationListener ptListener = new PTUIDelegation.IPTUIDelegationListener() {
        @Override
        public void onPTAppEvent(int event, long result) {
            ptEvents.add("app " + event + " " + result);
        }

        @Override
        public void onMoveMeetingEvent(int type) {
            ptEvents.add("move " + type);
        }

        @Override
        public void onIMEvent(@NonNull String kind, @NonNull byte[] data) {
            ptEvents.add(kind + " " + data.length);
        }
    };
    /**
     * Records the param only for the left status, and returns false for every status.
     */
    private final IZmConfCallback leaveListener = new IZmConfCallback() {
        @Override
        public boolean onConfStatusChanged(int instType, int status, long param) {
            if (status == CONF_STATUS_LEFT) {
                left.add(param);
            }
            return false;
        }
    };
    private ZmConfInst meeting;
    private CmmUser me;
    private ActivityController<ZmConfActivity> screen;
    private final BLMessenger bus = BLMessenger.getInstance();

    /**
     * Users are added before joining so the meeting has both participants; listeners are attached
     * last so the recorders only see what the tests send, which the index-based checks rely on.
     */
    @Before
    public void joinMeeting() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        meeting = ConfInstManager.getInstance().getDefaultConfInst();
        me = new CmmUser(51, "Gus");
        meeting.getUserList().setMyself(me);
        meeting.getUserList().addUser(new CmmUser(52, "Hal"));
        meeting.joinConference(4440004L);
        screen = Robolectric.buildActivity(ZmConfActivity.class).setup();
        ConfStateManager.getInstance().addNativeMessageListener(confListener);
        PTUIDelegation.getInstance().addListener(ptListener);
        ZmConfDefaultCallback.getInstance().registerOuterListener(leaveListener);
    }

    /**
     * Removes the same listener objects that were added, so later tests' messages do not reach
     * these recorders, then leaves the meeting and tears down the screen.
     */
    @After
    public void leave() {
        ConfStateManager.getInstance().removeNativeMessageListener(confListener);
        ConfViewModelHelper.unregister(screenModel);
        PTUIDelegation.getInstance().removeListener(ptListener);
        ZmConfDefaultCallback.getInstance().unregisterOuterListener(leaveListener);
        meeting.leaveConference();
        screen.pause().stop().destroy();
    }

    /** A payload as PT packs it: the value written into a Parcel. */
    private static byte[] parcel(Object value) {
        // writeValue stores the value together with its type, and marshall returns the parcel's
        // raw bytes.
        Parcel p = Parcel.obtain();
        p.writeValue(value);
        byte[] bytes = p.marshall();
        // The returned array is separate from the parcel, so the parcel can be recycled first.
        p.recycle();
        return bytes;
    }

    /**
     * Byte arrays pass through unchanged, null stays null, and anything else is parcelled; the
     * code sent is the enum ordinal.
     */
    private boolean act(IZmMeetingAwareMessage action, Object payload) {
        byte[] bytes = payload instanceof byte[] ? (byte[]) payload : payload == null ? null : parcel(payload);
        return bus.sendAction(IZmBusinessLine.Platform, IZmBusinessLine.Meeting, action.ordinal(), bytes);
    }

    @Test
    public void actionsReachTheMeetingsListenersAndEngine() {
        // Each of these three actions turns into one native message, so entries 0, 1 and 2 of conf
        // match them in order.
        assertTrue(act(ACTION_DISPATCH_PT_LOGIN_RESULT_EVENT, new ActionPtLoginResultEventParam(true, 3, "Gus G")));
        LoginResultData login = (LoginResultData) conf.get(0).getData();
        assertEquals(ZmConfNativeMsgType.BROADCAST_LOGIN_RESULT_EVENT, conf.get(0).getHeader().getType());
        assertTrue(login.isSuccess());
        assertEquals("Gus G", login.getScreenName());
        assertTrue(act(ACTION_INCOMING_CALL_CANCELED, 52L));
        assertEquals(52L, conf.get(1).getData());
        assertTrue(act(ACTION_SINK_PT_COMMON_EVENT, new ActionPtCommonEventParam(9, new byte[] {1, 2})));
        assertEquals(9, ((PTCommonEvent) conf.get(2).getData()).getEvent());

        // These two actions reach the screen model as UI commands only after the main looper runs.
        assertTrue(act(ACTION_PUSH_BOOKMARK_LIST, null));
        assertTrue(act(ACTION_SINK_ZR_STATE_CHANGE_EVENT, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ZmConfUICmdType.SHARE_BOOKMARK_PUSH, uiCmds.get(0).getCmdInfo().getType());
        assertEquals(ZmConfUICmdType.ON_ZR_STATE_CHANGE, uiCmds.get(1).getCmdInfo().getType());
        // takePushedList confirms the bookmark manager received the push as well.
        assertTrue(BookmarkModule.getInstance().getBookmarkManager().takePushedList());

        // Three actions routed to the PT delegation listener; the IM payload is sent as a raw byte
        // array, so the recorded length of 3 shows that it arrived unparcelled.
        assertTrue(act(ACTION_SINK_PT_APP_EVENT, new ActionEventResultParam(12, 0L)));
        assertTrue(act(ACTION_SINK_MOVE_MEETING_EVENT, 2));
        assertTrue(act(ACTION_SINK_IM_RECEIVED, new byte[] {5, 6, 7}));
        assertEquals(List.of("app 12 0", "move 2", PTUIDelegation.IM_RECEIVED + " 3"), ptEvents);

        // Audio is marked connected before the mute-tone action, and the tone value 2 ends up in
        // the audio manager.
        ConfAudioModule.getInstance().getAudioManager().setAudioConnected(true);
        assertTrue(act(ACTION_MUTE_UNMUTE_AUDIO_TONE, new ActionMeetingAudioMuteToneParam(2)));
        assertEquals(2, ConfAudioModule.getInstance().getAudioManager().getAudioMuteTone());
        // The mic request shows a tip fragment under this combined tag once the looper runs.
        assertTrue(act(ACTION_GET_MEETING_MIC, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("TIP_RECONNECT_AUDIOTIP_CHAT"));
        // The first disable succeeds; a second one returns false while audio stays disabled.
        assertTrue(act(ACTION_DISABLE_MEETING_AUDIO, null));
        assertTrue(ZmPersonalMeetingMgr.getInstance().isMeetingAudioDisabled());
        assertFalse(act(ACTION_DISABLE_MEETING_AUDIO, null));

        // Moving PT to the front caches the given scheme and marks PT in front; the two background
        // actions clear that flag and record a move-to-background time.
        assertTrue(act(ACTION_PT_MOVE_TO_FRONT, "zoomus://join?confno=1"));
        assertEquals("zoomus://join?confno=1", SchemeCache.getInstance().getScheme());
        assertTrue(MeetingTaskManager.getInstance().isPTInFront());
        assertTrue(act(ACTION_PT_MOVE_TO_BACKGROUND, null));
        assertFalse(MeetingTaskManager.getInstance().isPTInFront());
        assertTrue(act(ACTION_PT_PROCESS_MOVE_TO_BACKGROUND, null));
        assertTrue(ProcessBackgroundTimeModel.getMoveToBackgroundTime() > 0);

        // The dialog appears only after the main looper runs.
        assertTrue(act(ACTION_SINK_DISPLAY_DIALOG_EVENT, new ActionDialogInfoParam("Recording", "The host records", "OK")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());

        // A Boolean payload sets the enforce-login flag on the instance; log-in-to-join needs no
        // payload.
        assertTrue(act(ACTION_UPDATE_LOGIN_VALUE_TO_CONF, true));
        assertTrue(meeting.isConfEnforceLogin());
        assertTrue(act(ACTION_LOG_IN_TO_JOIN_MEETING, null));
        assertTrue(meeting.isLoginToJoinRequested());

        // Self must be host for assign-and-leave: node 52 becomes host, self stops being host, one
        // left status with param 0 is recorded, and the meeting ends.
        me.setHost(true);
        assertTrue(act(ACTION_PT_ASSIGN_HOST_AND_LEAVE, 52L));
        assertTrue(meeting.getUserById(52).isHost());
        assertFalse(me.isHost());
        assertEquals(List.of(0L), left);
        assertFalse(meeting.isInMeeting());
    }

    @Test
    public void aHostLeavingWithEndEndsTheMeetingAndWrongPayloadsDoNothing() {
        // The conference status and the self user are both marked host before the leave checks.
        meeting.getConfStatus().setHost(true);
        me.setHost(true);
        // Wrong payload types, missing payloads and the unknown code 999 all return false; nothing
        // reaches a recorder and the meeting goes on.
        assertFalse(act(ACTION_LEAVE_CURRENT_MEETING, "yes"));
        assertFalse(act(ACTION_SINK_PT_APP_EVENT, 12));
        assertFalse(act(ACTION_DISPATCH_PT_LOGIN_RESULT_EVENT, null));
        assertFalse(act(ACTION_SINK_IM_RECEIVED, null));
        assertFalse(bus.sendAction(IZmBusinessLine.Platform, IZmBusinessLine.Meeting, 999, null));
        assertTrue(conf.isEmpty());
        assertTrue(ptEvents.isEmpty());
        assertTrue(meeting.isInMeeting());

        // Leaving with true as host records a left status with param 1, where assign-and-leave
        // above recorded 0.
        assertTrue(act(ACTION_LEAVE_CURRENT_MEETING, true));
        assertEquals(List.of(1L), left);
        // Host flag reset on the instance's conference status.
        meeting.getConfStatus().setHost(false);
    }

    @Test
    public void queriesAnswerFromTheMeeting() {
        IZmBusinessLine pt = IZmBusinessLine.Platform;
        IZmBusinessLine m = IZmBusinessLine.Meeting;
        // The node id comes from the self user set up in joinMeeting, and the meeting number is
        // returned as text.
        assertEquals(Long.valueOf(51), bus.queryLong(pt, m, QUERY_GET_MY_NODE_ID.ordinal(), null));
        assertEquals("4440004", bus.queryString(pt, m, QUERY_GET_MEETING_NUMBER.ordinal(), null));
        // Host and sharing are each read before and after the change, so the answers track the
        // live state.
        assertEquals(Boolean.FALSE, bus.queryBoolean(pt, m, QUERY_AM_I_MEETING_HOST.ordinal(), null));
        me.setHost(true);
        assertEquals(Boolean.TRUE, bus.queryBoolean(pt, m, QUERY_AM_I_MEETING_HOST.ordinal(), null));
        assertEquals(Boolean.FALSE, bus.queryBoolean(pt, m, QUERY_IS_SHARING.ordinal(), null));
        meeting.setSharing(true);
        assertEquals(Boolean.TRUE, bus.queryBoolean(pt, m, QUERY_IS_SHARING.ordinal(), null));
        meeting.setSharing(false);
        assertEquals(Boolean.TRUE, bus.queryBoolean(pt, m, QUERY_IS_IN_FRONT.ordinal(), null));
        // A Boolean query for the node id, a Long query for the sharing flag and the raw query for
        // the node id all give null.
        assertNull(bus.queryBoolean(pt, m, QUERY_GET_MY_NODE_ID.ordinal(), null));
        assertNull(bus.queryLong(pt, m, QUERY_IS_SHARING.ordinal(), null));
        assertNull(bus.query(pt, m, QUERY_GET_MY_NODE_ID.ordinal(), null));

        byte[] engineMessage = {3, 3};
        // Native bytes come out of the meeting-to-PT port unchanged.
        bus.sendNativeMessage(pt, m, engineMessage);
        assertArrayEquals(engineMessage, Meeting2PTIPCPort.getInstance().takeReceived());
    }
}

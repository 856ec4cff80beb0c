/*
 * Checks model-side rules of the chat module without opening any screen. These cover how session
 * and thread lists sort, how thread permission flags combine, and how file items, message inputs
 * and reminders read from the messenger. They also cover how protobuf records become plain objects
 * and how latency is measured. Tests that need stored sessions or messages make their own
 * MessagingTestEngine, while the sorting, permission and conversion tests build their inputs
 * directly.
 */
package us.zoom.zmsg.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import us.zoom.libtools.utils.ZmFileUtils;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zimmsg.navigation.NavigationContextFactory;
import us.zoom.zmsg.MessagingTestEngine;
import us.zoom.zmsg.fragment.MMChatInputFragment;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.view.mm.PinnedItem;
import us.zoom.zmsg.view.mm.ThreadItem;

/** The chat model rules. */
@RunWith(RobolectricTestRunner.class)
public class ChatModelMessagingTest {

    /**
     * Builds a pinned session entry as an anonymous subclass of PinnedItem, with type fixed at 0
     * and sent fixed at true, the same two values entry returns.
     */
    private static PinnedItem status(long rowId, long time, int status, boolean self, boolean muted, int priority) {
        return new PinnedItem(rowId, time, status, self, 0, true, muted, priority) {
        };
    }

    /** A session entry that is not pinned. */
    private static MessageStatus entry(long rowId, long time, int status, boolean self, boolean muted, int priority) {
        // Each getter returns a captured argument or a constant, so the comparator sees the same
        // fields as on a pinned entry, only without the pin.
        return new MessageStatus() {
            public long getRowId() { return rowId; }
            public long getTimeStamp() { return time; }
            public int getStatus() { return status; }
            public boolean isSelf() { return self; }
            public int getType() { return 0; }
            public boolean isSent() { return true; }
            public boolean isMuted() { return muted; }
            public int getPriority() { return priority; }
        };
    }

    @Test
    public void sessionsSortPinnedFirst_thenByPriority_thenNewestActivity_mutedLast() {
        // The engine is created first because the second half of the test toggles a setting on its
        // messenger.
        MessagingTestEngine engine = new MessagingTestEngine();
        // Expected order, traced: pinned (time 10) leads though it is oldest; urgent (priority 1,
        // time 50) beats every priority-0 entry; recent (500) precedes old (100); muted (900)
        // comes last though it is newest.
        MessageStatus old = entry(1, 100, 0, false, false, 0);
        MessageStatus recent = entry(2, 500, 0, false, false, 0);
        MessageStatus muted = entry(3, 900, 0, false, true, 0);
        MessageStatus urgent = entry(4, 50, 0, false, false, 1);
        MessageStatus pinned = status(5, 10, 0, false, false, 0);
        List<MessageStatus> list = new ArrayList<>(Arrays.asList(old, muted, recent, urgent, pinned));
        SessionComparator byActivity = new SessionComparator(NavigationContextFactory.getInstance());
        Collections.sort(list, byActivity);
        assertEquals(Arrays.asList(pinned, urgent, recent, old, muted), list);

        // With keep-unread-on-top on, unread (status 3, time 200) sorts ahead of recent (time 500)
        // even though it is older.
        engine.messenger.getNotificationSettingMgr().setKeepAllUnreadChannelOnTop(true);
        MessageStatus unread = entry(6, 200, 3, false, false, 0);
        list = new ArrayList<>(Arrays.asList(recent, unread));
        Collections.sort(list, new SessionComparator(NavigationContextFactory.getInstance()));
        assertEquals(Arrays.asList(unread, recent), list);
        // Turns the flag off again so the setting does not outlast this test.
        engine.messenger.getNotificationSettingMgr().setKeepAllUnreadChannelOnTop(false);
    }

    @Test
    public void threadsSortNewestFirst_thenByTitleIgnoringCaseAndAccents_andActionsByCode() {
        // b and a share time 10, so their order is settled by title, while newest at time 20 leads
        // whatever its title.
        ThreadItem b = new ThreadItem("Résumé", 10);
        ThreadItem a = new ThreadItem("apple", 10);
        ThreadItem newest = new ThreadItem("zebra", 20);
        List<ThreadItem> threads = new ArrayList<>(Arrays.asList(b, a, newest));
        Collections.sort(threads, new ThreadTitleComparator(Locale.US));
        assertEquals(Arrays.asList(newest, a, b), threads);
        // Case and accents are both ignored, so "resume" and "RÉSUMÉ" compare equal at equal
        // times.
        assertEquals(0, new ThreadTitleComparator(Locale.US).compare(new ThreadItem("resume", 1), new ThreadItem("RÉSUMÉ", 1)));

        List<MMChatInputFragment.ActionItem> actions = new ArrayList<>(Arrays.asList(
                new MMChatInputFragment.ActionItem(3, "c"), new MMChatInputFragment.ActionItem(1, "a")));
        // ActionComparator orders by action code ascending, so code 1 comes before code 3.
        Collections.sort(actions, new ActionComparator());
        assertEquals(1, actions.get(0).getAction());
    }

    @Test
    public void threadPermissionsFollowTheChatsFlags() {
        // The twelve flags are passed by position; this mix denies starting a chat but still
        // allows replies.
        ThreadCanChatBean announcerOnly = new ThreadCanChatBean(true, false, false, true, false, false, true, false,
                true, true, false, false);
        assertFalse(announcerOnly.canChat());
        assertTrue(announcerOnly.canReply());
        // Another positional mix, one that also denies chat.
        ThreadCanChatBean robot = new ThreadCanChatBean(false, false, false, true, false, true, true, false, true, true,
                false, false);
        assertFalse(robot.canChat());
        // A builder with nothing set yields a bean that allows chat.
        assertTrue(new ThreadCanChatBean.ThreadCanChatBeanBuilder().build().canChat());
    }

    @Test
    public void aSharedFileShowsItsWhiteboardTitleAndWhenItWasLastSharedInEachSession() {
        MessagingTestEngine engine = new MessagingTestEngine();
        ZoomGroup room = engine.group("design", true);
        ZoomGroup other = engine.group("review", true);
        ZoomMessage message = engine.message(room.getGroupID(), engine.bob, "board");
        MMZoomFile file = new MMZoomFile(0, "board.wb", 1, "Bob");
        file.setWhiteboardTitle("Q3 plan");
        message.addFile(file);
        // The display name is the whiteboard title rather than the file name "board.wb".
        assertEquals("Q3 plan", new ZmFileItem("f", false, file, room.getGroupID(), null).getDisplayName());
        // A file's last-shared time in a session equals the server time of the message carrying it
        // there.
        assertEquals(message.getServerSideTime(), new ZmFileItem("f", false, file, room.getGroupID(), null).getLastSharedTime());

        // After the forward, the other session's last message is the copy, and the file item for
        // that session reports the copy's server time rather than the original's.
        assertTrue(engine.messenger.forwardFile(room.getGroupID(), message.getMessageID(), 0, other.getGroupID()));
        List<ZoomMessage> forwarded = engine.messenger.getSessionById(other.getGroupID()).getAllMessages();
        assertEquals(forwarded.get(forwarded.size() - 1).getServerSideTime(),
                new ZmFileItem("f", false, file, other.getGroupID(), null).getLastSharedTime());
    }

    @Test
    public void messageInputCarriesTheSetFields_andCopiesOutsideFilesIntoTheDataFolder() throws Exception {
        // A temp file lies outside the app data folder, so building the input has to copy it in.
        File outside = File.createTempFile("photo", ".jpg");
        SendMessageParam param = new SendMessageParam();
        param.setGroupId("g1");
        param.setBody("hello");
        param.setFile(outside.getAbsolutePath());
        param.setUseMeetChat(true);
        // 4294967301 is 2^32 + 5, and the expected 5 further down shows the node id reaches the
        // input cut to its low 32 bits.
        param.setDirectMsgRecvNodeId(4294967301L);
        param.setFontStyleItems(Collections.singletonList(ZMsgProtos.FontStyleItem.getDefaultInstance()));
        ZMsgProtos.MessageInput input = param.buildMessageInput();
        assertEquals("g1", input.getSessionID());
        assertEquals("hello", input.getBody());
        // Fields never set stay unset or at their defaults: no preview dimension, message type 0,
        // and a default comment info.
        assertFalse(input.hasPreviewDimension());
        assertEquals(0, input.getMsgType());
        assertEquals(5, input.getMeetChatInputParam().getDirectMsgRecvNodeId());
        assertEquals(1, input.getFontStyte().getItemCount());
        String dataPath = ZmFileUtils.getDataPath(RuntimeEnvironment.getApplication(), true, true);
        // The local path must lie under the data path, and the copied file must exist there.
        assertTrue(input.getLocalFilePath().startsWith(dataPath));
        assertTrue(new File(input.getLocalFilePath()).exists());
        assertEquals(ZMsgProtos.CommentInfo.getDefaultInstance(), param.getCommentInfo());

        // An outside file that is gone sends no path, not a stale data file of the same name.
        File gone = new File(outside.getParentFile(), "gone-" + outside.getName());
        File stale = ZmFileUtils.getDataFile(RuntimeEnvironment.getApplication(), gone.getName());
        // createNewFile must return true, so the same-named data file really exists when the input
        // is built.
        assertTrue(stale.createNewFile());
        param.setFile(gone.getAbsolutePath());
        assertEquals("", param.buildMessageInput().getLocalFilePath());
    }

    @Test
    public void protobufRecordsBecomePlainObjects_andLatencyIsMeasuredFromTheStart() {
        ZMsgProtos.MCCSummaryInfo summary = ZMsgProtos.MCCSummaryInfo.newBuilder().setMeetingId("m1")
                .setTotalParticipantCnt(9).addInitParticipants(ZMsgProtos.MCCParticipantInfo.newBuilder()
                        .setJid("j1").setDisplayName("Ann")).build();
        // fromProto copies the record into plain public fields, and nested participant records
        // become objects with fields of their own.
        SummaryInfo info = SummaryInfo.fromProto(summary);
        assertEquals("m1", info.meetingId);
        assertEquals(9, info.totalParticipantCnt);
        assertEquals("Ann", info.participants.get(0).displayName);
        // A record with no participants gives a null list, not an empty one, so readers must check
        // for null.
        assertNull(SummaryInfo.fromProto(ZMsgProtos.MCCSummaryInfo.getDefaultInstance()).participants);
        assertEquals(77L, MessageInfo.fromProto(ZMsgProtos.MCCMessageInfo.newBuilder().setMsgTime(77).build()).msgTime);
        assertTrue(SyncContext.fromProto(ZMsgProtos.MCCSyncContext.newBuilder().setHasMore(true).build()).hasMore);

        // With a start of 1000, a reading at 0 yields no latency (null), and a reading at 1350
        // gives 1350 − 1000 = 350, returned as the string "350".
        LatencyTracker tracker = new LatencyTracker(1000, 1);
        tracker.updateLatency(0);
        assertNull(tracker.getLatency());
        tracker.updateLatency(1350);
        assertEquals("350", tracker.getLatency());
    }

    @Test
    public void reminderLoadsTheMessageItPointsTo() {
        MessagingTestEngine engine = new MessagingTestEngine();
        ZoomGroup room = engine.group("design", true);
        String id = engine.message(room.getGroupID(), engine.bob, "remember me").getMessageID();
        ReminderMessageItem reminder = new ReminderMessageItem(IMProtos.ReminderInfo.newBuilder()
                .setSession(room.getGroupID()).setMsgId(id).build(), null, "", false, 0,
                ZimMsgModule.getInstance(), NavigationContextFactory.getInstance());
        assertFalse(reminder.isMessageMissing());
        // loadMessageItem returns true when the message is found and fills getMessageItem with its
        // body and a group title of "#" followed by the group name.
        assertTrue(reminder.loadMessageItem(RuntimeEnvironment.getApplication()));
        assertNotNull(reminder.getMessageItem());
        assertEquals("remember me", reminder.getMessageItem().body.toString());
        assertEquals("#design", reminder.getMessageItem().groupTitle);

        ReminderMessageItem gone = new ReminderMessageItem(IMProtos.ReminderInfo.newBuilder()
                .setSession(room.getGroupID()).setMsgId("nope").build(), null, "", false, 0,
                ZimMsgModule.getInstance(), NavigationContextFactory.getInstance());
        // An id with no stored message makes the reminder report missing, and loading it then
        // returns false.
        assertTrue(gone.isMessageMissing());
        assertFalse(gone.loadMessageItem(RuntimeEnvironment.getApplication()));
    }
}

/*
 * Drives a chat page through its per-row retry control under Robolectric. MessagingTestEngine
 * creates the group, the messages and the connection changes, and ChatFragment opens the chat.
 * Each test first puts a message into a failed-send or missing state, then opens the chat, taps
 * the control on a row and acts on the dialog it raises. Results are read back from the
 * messenger's session, from toasts and from the fragment's shown messages, so the assertions cover
 * both the view and the stored message.
 */
package us.zoom.zmsg.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import us.zoom.zimmsg.chats.ChatFragment;
import us.zoom.zmsg.MessagingTestEngine;
import us.zoom.zmsg.fragment.BaseMessageFragment;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;

/** A failed message is sent again or deleted; a missing one is fetched again. */
@RunWith(RobolectricTestRunner.class)
public class RetryMessagingTest {

    /**
     * JUnit makes a new test object for each test method, so every test gets its own engine.
     */
    private final MessagingTestEngine engine = new MessagingTestEngine();

    /**
     * Returns the child at index 6 of the row's view group, which every test here uses as the
     * retry control, so a change to the row layout's child order breaks them all.
     */
    private static View retry(SimpleActivity activity, int row) {
        return ((ViewGroup) MessagingTestEngine.row(activity, row)).getChildAt(6);
    }

    @Test
    public void failedMessageIsSentAgainFromTheRetryMenu_onlyOverAGoodConnection() {
        ZoomGroup group = engine.group("Team", true);
        // Sending while disconnected stores the message with the failed-send state instead of
        // sending it.
        engine.messenger.disconnect();
        String id = engine.messenger.sendMessage(ZMsgProtos.MessageInput.newBuilder()
                .setSessionID(group.getGroupID()).setBody("lost").build(), null);
        ZoomMessage failed = engine.messenger.getSessionById(group.getGroupID()).getMessageById(id);
        assertEquals(ZoomMessage.STATE_SEND_FAILED, failed.getMessageState());
        // Signs on before the chat opens; the link is dropped again just before the first resend
        // so that the offline branch is hit.
        engine.messenger.trySignon();
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());

        assertEquals(View.VISIBLE, retry(activity, 0).getVisibility());
        retry(activity, 0).performClick();
        // The retry menu is a dialog holding a ListView; the tests use entry 0 to resend and entry
        // 1 to delete.
        ListView options = MessagingTestEngine.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals(2, options.getCount());

        engine.messenger.disconnect();
        // Resending while offline shows the network toast and leaves the same message in the
        // failed state.
        shadowOf(options).performItemClick(0);
        assertEquals("The network is unavailable", ShadowToast.getTextOfLatestToast());
        assertEquals(ZoomMessage.STATE_SEND_FAILED, failed.getMessageState());

        engine.messenger.trySignon();
        // The control is tapped again so that a new dialog is raised, and getLatestDialog then
        // returns that one rather than the first.
        retry(activity, 0).performClick();
        options = MessagingTestEngine.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(options).performItemClick(0);
        // Over a live connection the same message object moves to sent, and its row then hides the
        // control.
        assertEquals(ZoomMessage.STATE_SENT, failed.getMessageState());
        assertEquals(View.GONE, retry(activity, 0).getVisibility());
    }

    @Test
    public void deleteFromTheRetryMenuRemovesTheMessage() {
        ZoomGroup group = engine.group("Team", true);
        ZoomMessage failed = engine.message(group.getGroupID(), engine.me, "oops");
        // Setting the state directly on a stored message gives a failed row without going through
        // a send.
        failed.setMessageState(ZoomMessage.STATE_SEND_FAILED);
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());

        retry(activity, 0).performClick();
        ListView options = MessagingTestEngine.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Entry 1 deletes the message, after which the session returns null for its id.
        shadowOf(options).performItemClick(1);
        assertEquals(null, engine.messenger.getSessionById(group.getGroupID()).getMessageById(failed.getMessageID()));
    }

    @Test
    public void missingMessagesAreFetchedTogether_andOtherSessionsItemsAreIgnored() {
        ZoomGroup group = engine.group("Team", true);
        ZoomMessage first = engine.message(group.getGroupID(), engine.bob, "one");
        ZoomMessage second = engine.message(group.getGroupID(), engine.bob, "two");
        // Both messages are marked missing before the chat opens, so their rows come up in that
        // state.
        first.setMissing(true);
        second.setMissing(true);
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());
        BaseMessageFragment page = (BaseMessageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChatFragment.class.getName());

        // One tap on row 0 raises a confirm dialog, and button1 is its positive button.
        retry(activity, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The fetch finishes on queued work, so the looper is run before the flags are checked.
        MessagingTestEngine.idle();
        // Both flags clear after a single confirm, although only row 0 was tapped.
        assertFalse(first.isMissing());
        assertFalse(second.isMissing());
        // After the fetch, the item shown at row 1 is expected to carry status 3.
        assertEquals(3, page.getShownMessages().get(1).status);

        // A row of another session reaching this page's handler shows no dialog.
        ZoomGroup other = engine.group("Other", true);
        ZoomMessage foreign = engine.message(other.getGroupID(), engine.bob, "elsewhere");
        foreign.setMissing(true);
        // The first shown item is repointed at a missing message of another session and passed
        // straight to onAction, as if a stray event had reached this page.
        us.zoom.zmsg.view.mm.MessageItem item = page.getShownMessages().get(0);
        item.sessionId = other.getGroupID();
        item.messageId = foreign.getMessageID();
        item.isMissing = true;
        // The latest dialog is kept so it can be compared by identity: if onAction raised a
        // dialog, getLatestDialog would return a different object.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        page.onAction(us.zoom.zmsg.view.mm.MessageItemAction.MessageItemRetryForErrorStatus,
                new us.zoom.zmsg.view.mm.MessageItemEvent(item));
        assertTrue(before == ShadowDialog.getLatestDialog());
        // The foreign message stays missing, so no fetch ran for it.
        assertTrue(foreign.isMissing());
    }
}

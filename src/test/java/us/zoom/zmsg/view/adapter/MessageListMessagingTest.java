/*
 * Checks MessageAdapter, bound to one session through init, against messages that
 * MessagingTestEngine creates. The adapter builds items only for its own session and only for ids
 * in the pending set handed over by setPendingMessageIds. It edits that same set as rows are
 * removed or the session goes away. Comment counts and state refreshes are read back by id,
 * including for a reply nested under its parent row.
 */
package us.zoom.zmsg.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zimmsg.navigation.NavigationContextFactory;
import us.zoom.zmsg.MessagingTestEngine;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageWrapper;

/** One session's message list keeps only the pending ids of its own session. */
@RunWith(RobolectricTestRunner.class)
public class MessageListMessagingTest {

    /**
     * JUnit makes a new test object for each method, so each test gets a fresh engine.
     */
    private final MessagingTestEngine engine = new MessagingTestEngine();

    @Test
    public void listKeepsItsSessionsPendingMessages_andForgetsRemovedOnes() {
        ZoomGroup group = engine.group("Team", true);
        ZoomGroup other = engine.group("Other", true);
        ZoomMessage a = engine.message(group.getGroupID(), engine.bob, "a");
        ZoomMessage b = engine.message(group.getGroupID(), engine.bob, "b");
        ZoomMessage elsewhere = engine.message(other.getGroupID(), engine.bob, "x");
        MessageAdapter adapter = new MessageAdapter(RuntimeEnvironment.getApplication());
        adapter.init(ZimMsgModule.getInstance(), NavigationContextFactory.getInstance(), group.getGroupID());

        // Before any pending ids are set, the adapter builds no item, even for a message of its
        // own session.
        assertNull(adapter.buildMessageItem(group.getGroupID(), a.getMessageID()));
        Set<String> pending = new HashSet<>(Arrays.asList(a.getMessageID(), b.getMessageID()));
        adapter.setPendingMessageIds(pending);
        // A message of another session gives no item, whether asked for by session and id or by
        // message object.
        assertNull(adapter.buildMessageItem(other.getGroupID(), elsewhere.getMessageID()));
        assertNull(adapter.toMessageItem(elsewhere));
        List<MessageItem> items = new ArrayList<>();
        items.add(adapter.buildMessageItem(group.getGroupID(), a.getMessageID()));
        items.add(adapter.toMessageItem(b));
        adapter.setData(items);
        assertEquals(2, adapter.getItemCount());

        // A count changed on the stored message shows in the row only after updateAllCommentCounts
        // reads it again.
        b.setTotalCommentsCount(5);
        adapter.updateAllCommentCounts();
        assertEquals(5, adapter.findMessageById(b.getMessageID()).totalCommentsCount);

        // Removing a row also drops its id from the pending set passed in, so that id no longer
        // builds an item.
        assertTrue(adapter.removeMessage(a.getMessageID()));
        assertEquals(1, adapter.getItemCount());
        assertTrue(!pending.contains(a.getMessageID()));
        assertNull(adapter.buildMessageItem(group.getGroupID(), a.getMessageID()));

        // Passing a list that holds this adapter's session empties both its rows and the pending
        // set.
        adapter.clearIfSessionRemoved(Arrays.asList(group.getGroupID()));
        assertEquals(0, adapter.getItemCount());
        assertTrue(pending.isEmpty());
    }

    @Test
    public void aRefreshedReplyTakesItsPlaceUnderItsParentRow() {
        ZoomGroup group = engine.group("Team", true);
        ZoomMessage parent = engine.message(group.getGroupID(), engine.bob, "p");
        ZoomMessage reply = engine.message(group.getGroupID(), engine.bob, "r");
        MessageAdapter adapter = new MessageAdapter(RuntimeEnvironment.getApplication());
        adapter.init(ZimMsgModule.getInstance(), NavigationContextFactory.getInstance(), group.getGroupID());
        adapter.setPendingMessageIds(new HashSet<>(Arrays.asList(parent.getMessageID(), reply.getMessageID())));
        MessageItem row = adapter.toMessageItem(parent);
        // The reply is wrapped into the parent row's sub-messages, so the list holds a single
        // top-level row.
        row.subMessages.add(new MessageWrapper(adapter.toMessageItem(reply)));
        adapter.setData(new ArrayList<>(Arrays.asList(row)));

        reply.setTotalCommentsCount(3);
        // Refreshing the reply by id updates the nested item, and findMessageById finds it under
        // its parent.
        adapter.refreshMessageState(reply.getMessageID(), false);
        assertEquals(3, adapter.findMessageById(reply.getMessageID()).totalCommentsCount);
    }
}

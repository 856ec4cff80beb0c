/*
 * Opens chat pages against the in-memory MessagingTestEngine and reads the message list they
 * render. The engine supplies groups, buddies and messages. openChat starts a SimpleActivity that
 * hosts the given page for a session id, and MessagingTestEngine.layout returns that page's
 * laid-out message RecyclerView. The first test compares three page classes over the same data;
 * the second sends a message through the input field and taps a sender's name.
 */
package us.zoom.zimmsg.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.MessagingTestEngine;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.view.mm.message.MessageRowView;

/** The IM chat pages host the shared chat page and list the session's messages from the engine. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenMessagingTest {

    /**
     * Created for each test instance; groups and messages made through it feed every page opened
     * in that test.
     */
    private final MessagingTestEngine engine = new MessagingTestEngine();

    private static SimpleActivity open(Class<? extends Fragment> page, String sessionId) {
        return MessagingTestEngine.openChat(page, sessionId);
    }

    /**
     * Each child is cast to MessageRowView, so a row of any other type fails with
     * ClassCastException. Only rows laid out within the list's frame are read.
     */
    private static List<String> rowTexts(SimpleActivity activity) {
        RecyclerView list = MessagingTestEngine.layout(activity);
        java.util.ArrayList<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            MessageRowView row = (MessageRowView) list.getChildAt(i);
            texts.add(((TextView) row.findViewById(R.id.txtMessage)).getText().toString());
        }
        return texts;
    }

    @Test
    public void chatPagesListTheSessionsMessages() {
        ZoomGroup group = engine.group("Design", true);
        engine.message(group.getGroupID(), engine.bob, "hello");
        ZoomMessage reply = engine.message(group.getGroupID(), engine.me, "in thread");
        // This message belongs to another thread, so the main list leaves it out, as the expected
        // two texts show.
        reply.setThreadID("elsewhere");
        engine.message(group.getGroupID(), engine.me, "hi Bob");

        // ChatFragment and ChatFragmentKind must both show the title, the two top-level messages
        // and a send button.
        for (Class<? extends Fragment> page : java.util.Arrays.asList(ChatFragment.class, ChatFragmentKind.class)) {
            SimpleActivity activity = open(page, group.getGroupID());
            assertEquals("Design", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
            assertEquals(java.util.Arrays.asList("hello", "hi Bob"), rowTexts(activity));
            assertNotNull(activity.findViewById(R.id.btnSend));
        }
        // The lite page lists the same messages but has no send button.
        SimpleActivity lite = open(ChatFragmentLite.class, group.getGroupID());
        assertEquals(java.util.Arrays.asList("hello", "hi Bob"), rowTexts(lite));
        assertNull(lite.findViewById(R.id.btnSend));
    }

    @Test
    public void sentMessageJoinsTheList_andAvatarTapOpensTheSendersCard() {
        ZoomGroup group = engine.group("Ops", true);
        engine.message(group.getGroupID(), engine.bob, "status?");
        SimpleActivity activity = open(ChatFragment.class, group.getGroupID());

        ((EditText) activity.findViewById(R.id.edtMessage)).setText("all green");
        activity.findViewById(R.id.btnSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("status?", "all green"), rowTexts(activity));

        RecyclerView list = activity.findViewById(R.id.message_list);
        // Tapping the first row's screen-name view opens a dialog titled with the sender's name.
        list.getChildAt(0).findViewById(R.id.txtScreenName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Bob", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
    }
}

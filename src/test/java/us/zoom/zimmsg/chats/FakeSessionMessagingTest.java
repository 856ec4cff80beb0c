/*
 * Opens FakeSessionFragment in a SimpleActivity, passing the fragment class and an argument Bundle
 * as intent extras. It checks the placeholder's texts and the effect its buttons have on the
 * MessagingTestEngine. Without a fake_session_type, the placeholder offers to start a chat. With
 * FAKE_SESSION_TYPE_EXTERNAL_CONSENT, it asks to join a channel and also offers to decline. Each
 * button press tested here ends by finishing the activity.
 */
package us.zoom.zimmsg.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.MessagingTestEngine;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;

/** The placeholder chat shows its texts and carries out its two actions. */
@RunWith(RobolectricTestRunner.class)
public class FakeSessionMessagingTest {

    private final MessagingTestEngine engine = new MessagingTestEngine();

    /**
     * Builds the argument Bundle under literal string keys. The first test passes null for account
     * and type to get the default placeholder.
     */
    private SimpleActivity open(String sessionId, String chatName, String account, String type) {
        Bundle args = new Bundle();
        args.putString("chatName", chatName);
        args.putString("sessionId", sessionId);
        args.putString("accountName", account);
        args.putString("fake_session_type", type);
        Intent intent = new Intent().putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, FakeSessionFragment.class.getName())
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS, args);
        // The explicit component aims the intent at SimpleActivity for Robolectric's
        // buildActivity.
        intent.setClassName("us.zoom.videomeetings", SimpleActivity.class.getName());
        return Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
    }

    private static String text(SimpleActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void defaultPlaceholderStartsTheChat() {
        // The session id is the buddy's jid, so the placeholder stands for a direct chat with that
        // buddy.
        SimpleActivity activity = open(engine.bob.getJid(), "Bob", null, null);
        assertEquals("Bob", text(activity, R.id.txtTitle));
        assertEquals("Start a conversation with Bob.", text(activity, R.id.zm_fake_channel_hint));
        assertEquals("Start chat", text(activity, R.id.zm_fake_channel_positive_btn));

        // Clicks go to the layout that wraps each button. Starting the chat creates the session in
        // the messenger and launches a SimpleActivity hosting ChatFragment with the same id under
        // ChatHelper.ARG_SESSION_ID. It also finishes this activity.
        activity.findViewById(R.id.zm_fake_channel_positive_btn_layout).performClick();
        assertNotNull(engine.messenger.getSessionById(engine.bob.getJid()));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatFragment.class.getName(), chat.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals(engine.bob.getJid(),
                chat.getBundleExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS).getString(ChatHelper.ARG_SESSION_ID));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentPlaceholderJoinsOrDeclinesTheChannel() {
        ZoomGroup channel = engine.group("Partners", true);
        // The user is marked as not a member so that the join can be observed.
        channel.setAmIInGroup(false);
        SimpleActivity activity = open(channel.getGroupID(), "Partners", "Acme", "FAKE_SESSION_TYPE_EXTERNAL_CONSENT");
        assertEquals("Join Partners?", text(activity, R.id.zm_fake_channel_hint_title));
        assertEquals("Decline", text(activity, R.id.zm_fake_channel_negative_btn));

        activity.findViewById(R.id.zm_fake_channel_positive_btn_layout).performClick();
        // The join runs through posted work, so the looper is idled before membership and the
        // session are checked.
        MessagingTestEngine.idle();
        assertTrue(channel.amIInGroup());
        assertNotNull(engine.messenger.getSessionById(channel.getGroupID()));
        assertTrue(activity.isFinishing());

        // A second channel is used for the decline because the first is now joined. Declining
        // leaves the user outside the channel but still finishes the activity.
        ZoomGroup other = engine.group("Vendors", true);
        other.setAmIInGroup(false);
        activity = open(other.getGroupID(), "Vendors", "Acme", "FAKE_SESSION_TYPE_EXTERNAL_CONSENT");
        activity.findViewById(R.id.zm_fake_channel_negative_btn_layout).performClick();
        MessagingTestEngine.idle();
        assertEquals(false, other.amIInGroup());
        assertTrue(activity.isFinishing());
    }
}

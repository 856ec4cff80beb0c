/*
 * Tests TempChatUtils against the messenger of ZimMsgModule: the connection banner, starting a
 * one-to-one chat, contact details and the add-contact search on phone and tablet. Launches are
 * checked with getNextStartedActivity, which hands back each started intent once, so every check
 * reads the intent from the call just before it. Each test signs on its own user and adds its own
 * buddies, which the helpers then look up.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import us.zoom.module.api.sign.LoginApp;
import us.zoom.module.api.sign.model.UserAccount;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.contacts.AddBuddySearchFragment;
import us.zoom.zimmsg.contacts.SendContactRequestFragment;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MMConnectAlertView;
import us.zoom.zmsg.view.mm.MessageItem;

/** Open chats, contact details and the add-contact search; drive the connection banner. */
@RunWith(RobolectricTestRunner.class)
public class ChatLaunchHelpersTest {

    /**
     * This is the same messenger the helpers reach through ZimMsgModule.getInstance(), so buddies
     * and contacts added here are the ones they find.
     */
    private final ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();

    /**
     * Drains the main looper so posted fragment transactions and dialog shows finish before the
     * next assertion.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * commitNow attaches the view-less fragment at once, so helpers that take a Fragment can
     * launch from it immediately.
     */
    private static Fragment hostIn(IMActivity home) {
        Fragment host = new Fragment();
        home.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        return host;
    }

    /**
     * The banner goes through four states. With no conflict it is hidden. Stream conflict 1 shows
     * the conflict text. A tap hides it again and the connection reads as good. After logout it
     * shows the not-signed-in text.
     */
    @Test
    public void bannerFollowsTheConnectionAndReconnects() {
        messenger.signOn(new ZoomBuddy("pat@banner.example.com", "Pat", "pat@mail.example.com", "acct-pat"));
        LoginApp.getInstance().signIn(new UserAccount("pat", "https://banner.example.com", 100));
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        MMConnectAlertView banner = new MMConnectAlertView(home);

        TempChatUtils.updateConnectAlert(ZimMsgModule.getInstance(), banner);
        assertEquals(View.GONE, banner.getVisibility());

        // Another device took the session: the banner says so, and a tap takes it back.
        messenger.setStreamConflict(1);
        TempChatUtils.updateConnectAlert(ZimMsgModule.getInstance(), banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(home.getString(R.string.zm_mm_msg_stream_conflict), banner.getText().toString());
        banner.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(true, messenger.isConnectionGood());

        LoginApp.getInstance().logout();
        TempChatUtils.updateConnectAlert(ZimMsgModule.getInstance(), banner);
        assertEquals(home.getString(R.string.zm_mm_msg_not_signed_in), banner.getText().toString());
    }

    @Test
    public void opensChatsDetailsAndTheAddContactSearch() {
        messenger.signOn(new ZoomBuddy("quin@chats.example.com", "Quin", "quin@mail.example.com", "acct-q"));
        ZoomBuddy rae = new ZoomBuddy("rae@chats.example.com", "Rae", "rae@mail.example.com", "acct-q");
        messenger.addBuddy(rae);
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();

        // The chat opens in SimpleActivity: the fragment is named by a class-name string, and its
        // arguments carry the buddy's jid as the session id.
        TempChatUtils.startOneToOneChatByJid(home, rae.getJid());
        Intent chat = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("us.zoom.zimmsg.chats.ChatFragment", chat.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals(rae.getJid(), chat.getBundleExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS).getString(ChatHelper.ARG_SESSION_ID));

        MessageItem message = new MessageItem(ZimMsgModule.getInstance());
        message.senderJid = rae.getJid();
        // The details intent carries the sender's ZmBuddyMetaInfo, so the screen name comes from
        // the buddy registered above.
        TempChatUtils.showBuddyDetails(hostIn(home), message, "test", false, "session-1");
        Intent details = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AddrBookItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Rae", ((ZmBuddyMetaInfo) details.getSerializableExtra(AddrBookItemDetailsActivity.ARG_CONTACT)).getScreenName());

        // A robot sender opens only once it is my contact.
        ZoomBuddy bot = new ZoomBuddy("bot@chats.example.com", "Helper bot", null, "acct-q");
        bot.setRobot(true);
        messenger.addBuddy(bot);
        MessageItem fromBot = new MessageItem(ZimMsgModule.getInstance());
        fromBot.senderJid = bot.getJid();
        TempChatUtils.showBuddyDetails(hostIn(home), fromBot, "test", false, "session-1");
        // A robot that is not a contact opens nothing. After addContact, the same call opens
        // details that have the robot flag set.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        messenger.addContact(bot.getJid());
        TempChatUtils.showBuddyDetails(hostIn(home), fromBot, "test", false, "session-1");
        assertTrue(((ZmBuddyMetaInfo) Shadows.shadowOf(home).getNextStartedActivity()
                .getSerializableExtra(AddrBookItemDetailsActivity.ARG_CONTACT)).getIsRobot());

        // On a phone, the search opens as a SimpleActivity page tagged with its class name and
        // with the email already filled in. Tapping search there starts the send-request page.
        TempChatUtils.openAddBuddyDialog(hostIn(home), "sam@mail.example.com");
        Intent search = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AddBuddySearchFragment.class.getName(), search.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, search).setup().get();
        idle();
        View view = page.getSupportFragmentManager().findFragmentByTag(AddBuddySearchFragment.class.getName()).requireView();
        assertEquals("sam@mail.example.com", ((EditText) view.findViewById(R.id.edtSearchEmail)).getText().toString());
        view.findViewById(R.id.btnSearch).performClick();
        Intent request = Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull(request);
        assertEquals(SendContactRequestFragment.class.getName(), request.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
    }

    /**
     * With the sw800dp qualifiers the search is instead added to IMActivity's own fragment manager
     * as a container dialog. The container and the page it holds as a child both use the
     * class-name tag.
     */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void onATabletTheAddContactSearchOpensInAContainerDialogThatOutlivesRecreationAndCloses() {
        ActivityController<IMActivity> controller = Robolectric.buildActivity(IMActivity.class).setup();
        TempChatUtils.openAddBuddyDialog(hostIn(controller.get()), "sam@mail.example.com");
        idle();
        String tag = AddBuddySearchFragment.class.getName();

        // Recreated, the container dialog shows its page again, inside it.
        controller.recreate();
        idle();
        IMActivity home = controller.get();
        Fragment container = home.getSupportFragmentManager().findFragmentByTag(tag);
        Fragment page = container.getChildFragmentManager().findFragmentByTag(tag);
        // After recreation, the page's view hangs directly under the container's root view.
        assertSame(container.requireView(), page.requireView().getParent());

        // Search closes only the container dialog, not the screen under it.
        page.requireView().findViewById(R.id.btnSearch).performClick();
        idle();
        // Tapping search removes only the container, and IMActivity stays open.
        assertFalse(home.isFinishing());
        assertNull(home.getSupportFragmentManager().findFragmentByTag(tag));
    }
}

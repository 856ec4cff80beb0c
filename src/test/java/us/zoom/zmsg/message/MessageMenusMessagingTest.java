/*
 * Checks the menus a chat page builds over messages. These are the long-press menu and how its
 * entries are filtered for a blocked peer and under the emoji-menu setting, the reaction picker
 * with its custom-emoji limit and image picking, and the file menu for a local file and for a file
 * with a link. Menus are found by fragment tag or as the latest dialog, and their rows are laid
 * out by hand. Each row's label is the first TextView in it, so tests compare whole ordered label
 * lists. The reaction and emoji-menu settings live on the shared messenger and are switched off
 * after every test.
 */
package us.zoom.zmsg.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.belrozo.videobox.SimpleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import us.zoom.zimmsg.chats.ChatFragment;
import us.zoom.zmsg.fragment.BaseMessageFragment;
import us.zoom.zmsg.MessagingTestEngine;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.view.mm.message.MessageContextMenuDialog;
import us.zoom.zmsg.view.reactions.ReactionHelper;

/** The context menu, the emoji picker and the file menu over messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageMenusMessagingTest {

    /**
     * Built per test instance, so each test signs on a new user with fresh ids.
     */
    private final MessagingTestEngine engine = new MessagingTestEngine();

    /**
     * Runs after each test because both settings are kept on the messenger singleton and would
     * otherwise change the menus of later tests.
     */
    @After
    public void accountSettingsOff() {
        engine.messenger.setSettingEnabled(ReactionHelper.SETTING_REACTIONS, false);
        engine.messenger.setSettingEnabled(ReactionHelper.SETTING_EMOJI_MENU, false);
    }

    private static View child(View row, int index) {
        return ((ViewGroup) row).getChildAt(index);
    }

    /** The menu's rows, laid out, and their labels. */
    private static RecyclerView menuRows(View menu, List<String> labels) {
        // Takes the first RecyclerView under the menu; the layout pass below creates its children,
        // and each label is the first TextView found depth first in a row.
        RecyclerView rows = MessagingTestEngine.find(menu, RecyclerView.class);
        rows.measure(0, 0);
        // Only rows that fit in 1600 pixels become children, so a longer menu would report fewer
        // labels than it has entries.
        rows.layout(0, 0, 800, 1600);
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(MessagingTestEngine.find(rows.getChildAt(i), TextView.class).getText().toString());
        }
        return rows;
    }

    /** Long-presses the first row's file and reads the menu that opens. */
    private static RecyclerView fileMenuRows(SimpleActivity activity, List<String> labels) {
        ((ViewGroup) child(MessagingTestEngine.row(activity, 0), 3)).getChildAt(0).performLongClick();
        // The long press goes to the first view inside child 3 of row 0; the file menu is a dialog
        // fragment, so idle commits it before the tag lookup.
        MessagingTestEngine.idle();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BaseReactionContextMenuDialog");
        return menuRows(menu.requireView(), labels);
    }

    private static MessageContextMenuDialog contextMenu(SimpleActivity activity) {
        // Idles first so a just-opened menu is committed and findable by tag; the result is null
        // when no such menu is open.
        MessagingTestEngine.idle();
        return (MessageContextMenuDialog) activity.getSupportFragmentManager().findFragmentByTag("MessageContextMenuDialog");
    }

    @Test
    public void longPressShowsTheMessagesActions_andDeleteRemovesIt() {
        ZoomGroup group = engine.group("Team", true);
        ZoomMessage message = engine.message(group.getGroupID(), engine.bob, "to delete");
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());

        // Long-pressing the body of bob's message in a room lists three actions in this order; the
        // third, Delete message, removes it from the session and leaves the list empty.
        child(MessagingTestEngine.row(activity, 0), 1).performLongClick();
        List<String> labels = new ArrayList<>();
        RecyclerView rows = menuRows(contextMenu(activity).requireView(), labels);
        assertEquals(List.of("Copy", "Mark as unread", "Delete message"), labels);
        rows.getChildAt(2).performClick();
        MessagingTestEngine.idle();
        assertEquals(null, engine.messenger.getSessionById(group.getGroupID()).getMessageById(message.getMessageID()));
        assertEquals(0, MessagingTestEngine.layout(activity).getAdapter().getItemCount());
    }

    @Test
    public void blockedPeerLeavesOnlyCopy_andTheEmojiMenuKeepsCopyAndMarkUnread() {
        // A one-to-one session keyed by bob's jid; blocking him after the message arrives cuts the
        // menu down to Copy.
        engine.messenger.createSession(engine.bob.getJid());
        engine.message(engine.bob.getJid(), engine.bob, "hi");
        engine.messenger.blockUser(engine.bob.getJid());
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, engine.bob.getJid());
        child(MessagingTestEngine.row(activity, 0), 1).performLongClick();
        List<String> labels = new ArrayList<>();
        menuRows(contextMenu(activity).requireView(), labels);
        assertEquals(List.of("Copy"), labels);
        // dismissNow removes the menu at once rather than after the looper runs.
        contextMenu(activity).dismissNow();

        ZoomGroup group = engine.group("Fun", true);
        engine.message(group.getGroupID(), engine.me, "party");
        // With both settings on, my own message in a room offers only Copy and Mark as unread.
        engine.messenger.setSettingEnabled(ReactionHelper.SETTING_REACTIONS, true);
        engine.messenger.setSettingEnabled(ReactionHelper.SETTING_EMOJI_MENU, true);
        activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());
        child(MessagingTestEngine.row(activity, 0), 1).performLongClick();
        labels.clear();
        menuRows(contextMenu(activity).requireView(), labels);
        assertEquals(List.of("Copy", "Mark as unread"), labels);

        // Reloading the page refreshes the open menu; the filtered actions stay out.
        ((BaseMessageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChatFragment.class.getName())).loadMessages();
        // The same labels list is reused, so it is cleared before each read.
        labels.clear();
        menuRows(contextMenu(activity).requireView(), labels);
        assertEquals(List.of("Copy", "Mark as unread"), labels);
    }

    @Test
    public void emojiPickerReacts_customEmojiLimitWarns_andAddEntryPicksAnImage() {
        ZoomGroup group = engine.group("Team", true);
        ZoomMessage liked = engine.message(group.getGroupID(), engine.bob, "ship it");
        ZoomMessage full = engine.message(group.getGroupID(), engine.bob, "crowded");
        // Twenty custom emojis put this message at the limit named in the toast, so one more
        // reaction is refused.
        for (int i = 0; i < 20; i++) {
            full.addCustomEmoji("emoji-" + i);
        }
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());

        // Child 5 of a row opens the picker as a plain dialog, and the emoji is found by its exact
        // text and tapped.
        child(MessagingTestEngine.row(activity, 0), 5).performClick();
        MessagingTestEngine.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\uD83D\uDC4D").performClick();
        // Row 0's reactions then hold exactly that one emoji.
        assertEquals(List.of("\uD83D\uDC4D"), liked.getReactions());

        child(MessagingTestEngine.row(activity, 1), 5).performClick();
        MessagingTestEngine.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u2764\uFE0F").performClick();
        // Row 1 already has 20, so this reaction is refused with a toast and none is stored.
        assertEquals("A message can have at most 20 custom emojis", ShadowToast.getTextOfLatestToast());
        assertTrue(full.getReactions().isEmpty());

        engine.messenger.setSettingEnabled(ReactionHelper.SETTING_REACTIONS, true);
        // Reactions are switched on while the emoji menu setting stays off, and image and video
        // read permissions are granted before the add entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        child(MessagingTestEngine.row(activity, 0), 1).performLongClick();
        DialogFragment menu = contextMenu(activity);
        // The menu is searched for a Button by its label; if several share the label, the last one
        // found is used.
        Button add = null;
        for (Button button : buttons(menu.requireView())) {
            if ("Add custom emoji".contentEquals(button.getText())) {
                add = button;
            }
        }
        assertNotNull(add);
        add.performClick();
        // The add entry starts a chooser wrapping a GET_CONTENT request for images, read back from
        // the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    private static List<Button> buttons(View root) {
        List<Button> found = new ArrayList<>();
        // Collects every Button depth first; a Button's own children are not searched.
        if (root instanceof Button) {
            found.add((Button) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(buttons(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void fileMenuOffersTheFileActions_andShareSendsTheFile() throws IOException {
        ZoomGroup group = engine.group("Docs", true);
        ZoomMessage message = engine.message(group.getGroupID(), engine.bob, "notes");
        MMZoomFile file = new MMZoomFile(0, "notes.txt", 5, "Bob");
        // The file is written into the app's files folder and its local path set before the page
        // opens, so the menu offers the actions for a local file.
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write("notes".getBytes());
        }
        file.setLocalPath(local.getAbsolutePath());
        message.addFile(file);
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());

        List<String> labels = new ArrayList<>();
        RecyclerView rows = fileMenuRows(activity, labels);
        // A local file gives five entries in this order; Share is at index 1.
        assertEquals(List.of("Open", "Share", "Save", "Forward to", "File info"), labels);
        rows.getChildAt(1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Share goes through a chooser as ACTION_SEND, and the stream extra must not contain the
        // file's absolute path.
        assertFalse(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().contains(local.getAbsolutePath()));
    }

    @Test
    public void aFileWithALinkOnTheServiceOffersToCopyIt() {
        ZoomGroup group = engine.group("Links", true);
        ZoomMessage message = engine.message(group.getGroupID(), engine.bob, "plan");
        MMZoomFile file = new MMZoomFile(0, "plan.pdf", 5, "Bob");
        // With a link and no local path, Download stands where Open was, Copy link where Share and
        // Save were, and index 1 copies the link unchanged.
        file.setFileLink("https://files.example.com/plan.pdf");
        message.addFile(file);
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());

        List<String> labels = new ArrayList<>();
        RecyclerView rows = fileMenuRows(activity, labels);
        assertEquals(List.of("Download", "Copy link", "Forward to", "File info"), labels);
        rows.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://files.example.com/plan.pdf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

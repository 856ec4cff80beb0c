/*
 * Exercises the chat page's handling of taps on parts of message rows: cancelling file transfers,
 * the link and meeting-number menus, participant lists, opening files, deep links and an unhandled
 * click. Each test builds state through MessagingTestEngine, opens ChatFragment on the group's
 * session, then clicks row children found by fixed index. Child 1 is tapped for links and numbers,
 * child 3 holds the file views and child 4 opens the participants, so the tests depend on that
 * child order. Results are read back from the messenger objects, the clipboard, the latest dialog
 * or the activity's next started intent.
 */
package us.zoom.zmsg.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import us.zoom.zimmsg.chats.ChatFragment;
import us.zoom.zmsg.MessagingTestEngine;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.fragment.BaseMessageFragment;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.view.ReactionContextMenu;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;

/** Actions on message rows reach their handlers through the chat page's action table. */
@RunWith(RobolectricTestRunner.class)
public class MessageActionsMessagingTest {

    /**
     * JUnit makes one instance per test method, so each test gets a fresh engine and its own room
     * before the test body runs.
     */
    private final MessagingTestEngine engine = new MessagingTestEngine();
    private final ZoomGroup group = engine.group("Team", true);

    /**
     * Casts without checking: the row must be a ViewGroup, and a missing child comes back as null
     * and makes the following click throw.
     */
    private static View child(View row, int index) {
        return ((ViewGroup) row).getChildAt(index);
    }

    private static String clipboard(SimpleActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws if nothing has been copied yet, since getPrimaryClip then returns null.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void cancellingASendingFileRemovesIt_whileASentOneOnlyStopsItsTransfer() {
        // My upload stays in STATE_SENDING while bob's file is delivered; both are set
        // mid-transfer before the page opens.
        ZoomMessage sending = engine.message(group.getGroupID(), engine.me, "upload");
        sending.addFile(new MMZoomFile(0, "a.pdf", 10, "Me"));
        sending.setMessageState(ZoomMessage.STATE_SENDING);
        sending.setFileTransferState(ZoomMessage.FT_DOWNLOADING);
        ZoomMessage sent = engine.message(group.getGroupID(), engine.bob, "download");
        sent.addFile(new MMZoomFile(0, "b.pdf", 10, "Bob"));
        sent.setFileTransferState(ZoomMessage.FT_DOWNLOADING);
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());

        ((ViewGroup) child(MessagingTestEngine.row(activity, 1), 3)).getChildAt(1).performClick();
        // Cancelling bob's delivered file only sets its transfer state to FT_CANCELLED; the
        // message itself stays.
        assertEquals(ZoomMessage.FT_CANCELLED, sent.getFileTransferState());
        ((ViewGroup) child(MessagingTestEngine.row(activity, 0), 3)).getChildAt(1).performClick();
        // Cancelling my unsent upload removes the message from the session, leaving one row of the
        // two.
        assertNull(engine.messenger.getSessionById(group.getGroupID()).getMessageById(sending.getMessageID()));
        assertEquals(1, MessagingTestEngine.layout(activity).getAdapter().getItemCount());
    }

    @Test
    public void linkAndMeetingNumberTapsOfferTheirMenus() {
        // Row 0 carries a link and row 1 a nine-digit number; tapping each body opens a different
        // kind of menu.
        engine.message(group.getGroupID(), engine.bob, "see https://example.com/doc");
        engine.message(group.getGroupID(), engine.bob, "join 123456789 now");
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());

        child(MessagingTestEngine.row(activity, 0), 1).performClick();
        Dialog linkMenu = ShadowDialog.getLatestDialog();
        // The link menu is a plain dialog, so its options are found by searching the window's
        // views for a ListView.
        ListView options = MessagingTestEngine.find(linkMenu.getWindow().getDecorView(), ListView.class);
        // No browser is installed, so only Copy is offered.
        assertEquals(1, options.getCount());
        // The single option copies the bare URL, without the text around it.
        shadowOf(options).performItemClick(0);
        assertEquals("https://example.com/doc", clipboard(activity));

        child(MessagingTestEngine.row(activity, 1), 1).performClick();
        // The number menu is a dialog fragment, so idle commits its transaction before the tag
        // lookup can find it.
        MessagingTestEngine.idle();
        ReactionContextMenu meetingMenu = (ReactionContextMenu) activity.getSupportFragmentManager()
                .findFragmentByTag("BaseReactionContextMenuDialog");
        RecyclerView rows = MessagingTestEngine.find(meetingMenu.requireView(), RecyclerView.class);
        // The menu's rows need their own layout before getChildAt works; the fourth of its four
        // rows copies the number.
        rows.measure(0, 0);
        rows.layout(0, 0, 800, 1200);
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.getChildAt(3).performClick();
        assertEquals("123456789", clipboard(activity));
    }

    @Test
    public void participantsAndFileTapsOpenTheirDestinations() throws IOException {
        ZoomMessage meeting = engine.message(group.getGroupID(), engine.bob, "meeting ended");
        // Two participants, listed in insertion order, Ann then Raj.
        meeting.setMeetingSummary(ZMsgProtos.MCCSummaryInfo.newBuilder().setTotalParticipantCnt(2)
                .addInitParticipants(ZMsgProtos.MCCParticipantInfo.newBuilder().setDisplayName("Ann"))
                .addInitParticipants(ZMsgProtos.MCCParticipantInfo.newBuilder().setDisplayName("Raj")).build());
        ZoomMessage withFile = engine.message(group.getGroupID(), engine.bob, "the report");
        MMZoomFile file = new MMZoomFile(0, "report.pdf", 4, "Bob");
        withFile.addFile(file);
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());

        // Child 4 of the summary row opens a dialog whose adapter items are the participant names.
        child(MessagingTestEngine.row(activity, 0), 4).performClick();
        ListView names = MessagingTestEngine.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("Ann", names.getAdapter().getItem(0));
        assertEquals("Raj", names.getAdapter().getItem(1));

        // Not downloaded yet: the tap starts the download.
        View fileRow = ((ViewGroup) child(MessagingTestEngine.row(activity, 1), 3)).getChildAt(0);
        fileRow.performClick();
        // With no local path, the tap only starts the download and starts no activity.
        assertEquals(ZoomMessage.FT_DOWNLOADING, withFile.getFileTransferState());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the bytes are written and the local path is set, loadMessages rebinds the rows so
        // the second tap sees the downloaded file.
        File local = new File(activity.getFilesDir(), "report.pdf");
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        file.setLocalPath(local.getAbsolutePath());
        BaseMessageFragment page = (BaseMessageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChatFragment.class.getName());
        page.loadMessages();
        ((ViewGroup) child(MessagingTestEngine.row(activity, 1), 3)).getChildAt(0).performClick();
        // The view intent has the PDF type and a content URI from the app's FileProvider rather
        // than a file path; the engine clears FileProvider's cached roots per test so this URI is
        // built from the current data folder.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().startsWith("content://us.zoom.videomeetings.fileprovider/"));
    }

    @Test
    public void deepLinkOpensTheChatItNames_andAnActionWithoutHandlerIsNotConsumed() {
        // The second group gets its own message so there is a chat to open; the deep link names it
        // by group id.
        ZoomGroup other = engine.group("Other", true);
        engine.message(other.getGroupID(), engine.bob, "over here");
        ZoomMessage message = engine.message(group.getGroupID(), engine.bob, "go");
        SimpleActivity activity = MessagingTestEngine.openChat(ChatFragment.class, group.getGroupID());
        BaseMessageFragment page = (BaseMessageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChatFragment.class.getName());
        assertNotNull(page);

        // onAction returns false for the deep link even though it opens the other chat, which
        // arrives as a SimpleActivity intent carrying that session id in its argument bundle.
        assertFalse(page.onAction(MessageItemAction.MessageItemClickDeepLink,
                new MessageItemEvent(page.getShownMessages().get(0), other.getGroupID(), null)));
        MessagingTestEngine.idle();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other.getGroupID(),
                chat.getBundleExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS).getString(ChatHelper.ARG_SESSION_ID));

        // A plain click on the message is not consumed, and the shown list still has the same
        // message at position 0.
        assertFalse(page.onAction(MessageItemAction.MessageItemClick, new MessageItemEvent(page.getShownMessages().get(0))));
        assertEquals(message.getMessageID(), page.getShownMessages().get(0).messageId);
    }
}

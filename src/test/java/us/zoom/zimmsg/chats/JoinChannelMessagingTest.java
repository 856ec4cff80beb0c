/*
 * Drives JoinPublicChannelByPreviewFragment.showDialog on a real IMActivity against the
 * MessagingTestEngine. For a channel set public, the preview dialog hosts a JoinChannelHelper
 * question dialog in its child FragmentManager. Pressing the question's positive button joins the
 * channel, creates its session, and leaves neither the preview nor a WaitingDialog behind. For a
 * group never set public, no preview is added and a toast reports the refusal.
 */
package us.zoom.zimmsg.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.IMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import us.zoom.zimmsg.view.mm.JoinChannelHelper;
import us.zoom.zmsg.MessagingTestEngine;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;

/** A public channel is joined from its preview; a channel the user can't access is refused. */
@RunWith(RobolectricTestRunner.class)
public class JoinChannelMessagingTest {

    private final MessagingTestEngine engine = new MessagingTestEngine();

    /**
     * Idles first so pending transactions are committed. Returns null if no fragment holds the
     * tag.
     */
    private static DialogFragment find(FragmentManager fm, String tag) {
        MessagingTestEngine.idle();
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    @Test
    public void previewOffersTheJoin_andJoiningMakesTheUserAMember() {
        ZoomGroup channel = engine.group("Announcements", true);
        channel.setPublic(true);
        channel.setAmIInGroup(false);
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        FragmentManager fm = home.getSupportFragmentManager();

        JoinPublicChannelByPreviewFragment.showDialog(fm, channel.getGroupID());
        DialogFragment preview = find(fm, JoinPublicChannelByPreviewFragment.TAG);
        assertNotNull(preview);
        // The question dialog lives in the preview's child manager, not in the activity's manager.
        DialogFragment question = find(preview.getChildFragmentManager(), JoinChannelHelper.TAG);
        assertNotNull(question);
        Dialog dialog = question.getDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MessagingTestEngine.idle();
        // A second idle pass runs any work posted during the first one before the checks.
        MessagingTestEngine.idle();

        assertTrue(channel.amIInGroup());
        assertNotNull(engine.messenger.getSessionById(channel.getGroupID()));
        assertNull(fm.findFragmentByTag(JoinPublicChannelByPreviewFragment.TAG));
        assertNull(fm.findFragmentByTag("WaitingDialog"));
    }

    @Test
    public void privateGroupCantBePreviewed() {
        ZoomGroup team = engine.group("Private team", false);
        team.setAmIInGroup(false);
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        FragmentManager fm = home.getSupportFragmentManager();

        // This group is never set public, so showDialog shows a toast and adds no preview.
        JoinPublicChannelByPreviewFragment.showDialog(fm, team.getGroupID());
        MessagingTestEngine.idle();
        assertEquals("You can't access this channel", ShadowToast.getTextOfLatestToast());
        assertNull(fm.findFragmentByTag(JoinPublicChannelByPreviewFragment.TAG));
        assertFalse(team.amIInGroup());
    }
}

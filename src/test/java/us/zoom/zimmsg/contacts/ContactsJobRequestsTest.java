/*
 * Drives the contact requests page under Robolectric by pushing invitations into the messenger's
 * external buddy group, draining the main looper, and then checking the page's list and empty
 * panel. Requests are checked as they arrive, are cancelled and are accepted. Ann's request is
 * stored before the page opens, so the first load already lists her, while Ben's arrives with the
 * page in front. Each group change and each click is followed by idle(), so the page's update
 * reaches the list before the assertions read it.
 */
package us.zoom.zimmsg.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.ptapp.IMProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.ptapp.trigger.ZoomMessengerExternalBuddyGroup;

/** The pending contact requests page lists the requests and follows them as they change. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobRequestsTest {

    private static IMProtos.ContactInvitation invitation(String jid, String name) {
        return IMProtos.ContactInvitation.newBuilder().setJid(jid).setName(name).setEmail(name + "@mail.example.com").build();
    }

    /**
     * Gives the list an exact 1080 by 1920 layout so RecyclerView creates its child rows; without
     * a layout pass getChildAt returns null even when the adapter count is right.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listsPendingRequestsAndKeepsThemLive() {
        ContactsJobFixture f = new ContactsJobFixture();
        ZoomMessengerExternalBuddyGroup group = f.messenger.getZoomMessengerExternalBuddyGroup();
        // Addresses take an "other-" prefix on the fixture's domain, so neither equals an address
        // in that domain itself.
        String ann = "ann@other-" + f.domain;
        String ben = "ben@other-" + f.domain;
        group.receiveContactInvitation(invitation(ann, "Ann"));
        // Runs the queued main-looper work so the invitation is stored before the page first reads
        // the group.
        ContactsJobFixture.idle();

        IMActivity home = ContactsJobFixture.home();
        // The page is shown and then fetched once started; at that point only Ann's request is
        // listed and the empty panel is hidden.
        ContactRequestsFragment.show(home, 0);
        ContactRequestsFragment page = ContactsJobFixture.openStarted(home, ContactRequestsFragment.class);
        View root = page.requireView();
        RecyclerView list = root.findViewById(R.id.systemNotificationListView);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.panelNoItemMsg).getVisibility());
        // After layout, child 0 is the row for adapter position 0, Ann's request.
        TextView name = laidOut(list).getChildAt(0).findViewById(R.id.txtName);
        assertEquals("Ann", name.getText().toString());
        // Ben's request arrives while the page is showing, so the count goes from 1 to 2 without
        // reopening it.
        group.receiveContactInvitation(invitation(ben, "Ben"));
        ContactsJobFixture.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // A request that arrives while the page is in front counts as read.
        assertFalse(group.isContactRequestUnread());

        // Cancelling by Ann's jid drops the count from 2 to 1 and shows the cancel toast, compared
        // with the page's own string resource rather than literal text.
        group.cancelContactInvitation(ann);
        ContactsJobFixture.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(page.getString(R.string.zm_contact_request_cancel_successfully_858508), ShadowToast.getTextOfLatestToast());

        // Accepting Ben's request makes him a contact and empties the list.
        laidOut(list).getChildAt(0).findViewById(R.id.btnAccept).performClick();
        // idle lets the accept reach the messenger before isMyContact is asked.
        ContactsJobFixture.idle();
        assertTrue(f.messenger.isMyContact(ben));
        // With the last request gone the count is 0 and the empty panel, hidden so far, becomes
        // visible.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.panelNoItemMsg).getVisibility());
    }
}

/*
 * Drives SendContactRequestFragment, opened with either an email or a contact link, and
 * ContactLinkViewModel2, which decodes a link into contact info through LiveData. Each page test
 * creates a person on the fixture's messenger, opens the page from home with openStarted, and taps
 * btnAddContact. After idle runs the messenger's answers, it checks the person's state on the
 * messenger and which panel is visible. A person of another account ends pending with the
 * request-sent panel shown. A person of my own account becomes a contact at once with the
 * connected panel shown. A person behind an information barrier stays not pending.
 */
package us.zoom.zimmsg.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.ptapp.IMProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.videomeetings.databinding.FragmentSendContactRequestBinding;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

/** Find a person by email or contact link and send them a contact request. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobRequestSendTest {

    @Test
    public void findsAPersonByEmailAndSendsTheRequest() {
        ContactsJobFixture f = new ContactsJobFixture();
        ZoomBuddy gus = f.person("Gus", "acct-other");
        gus.setJobTitle("Engineer");

        IMActivity home = ContactsJobFixture.home();
        SendContactRequestFragment.startWithEmail(home, gus.getEmail());
        SendContactRequestFragment page = ContactsJobFixture.openStarted(home, SendContactRequestFragment.class);
        FragmentSendContactRequestBinding b = FragmentSendContactRequestBinding.bind(page.requireView());
        assertEquals(View.VISIBLE, b.panelAddContact.getVisibility());
        assertEquals(gus.getEmail(), b.txtName.getText().toString());

        b.btnAddContact.performClick();
        ContactsJobFixture.idle();
        // The person stays a buddy of another account, so the tap leaves a pending request instead
        // of a contact.
        assertTrue(gus.isPending());
        assertEquals(View.VISIBLE, b.panelRequestSent.getVisibility());
        assertEquals(View.GONE, b.panelAddContact.getVisibility());
    }

    @Test
    public void aColleagueFoundByEmailIsConnectedAtOnce() {
        ContactsJobFixture f = new ContactsJobFixture();
        // Hal shares my account id, and the tap makes him a contact directly instead of leaving a
        // pending request.
        ZoomBuddy hal = f.person("Hal", f.me.getAccountId());
        IMActivity home = ContactsJobFixture.home();
        SendContactRequestFragment.startWithEmail(home, hal.getEmail());
        SendContactRequestFragment page = ContactsJobFixture.openStarted(home, SendContactRequestFragment.class);
        FragmentSendContactRequestBinding b = FragmentSendContactRequestBinding.bind(page.requireView());

        b.btnAddContact.performClick();
        ContactsJobFixture.idle();
        assertTrue(f.messenger.isMyContact(hal.getJid()));
        assertEquals(View.VISIBLE, b.panelConnected.getVisibility());
        // The connected hint is checked by substring, so only Hal's name is fixed and the
        // surrounding wording may change.
        assertTrue(b.txtConnectedHint.getText().toString().contains("Hal"));
    }

    @Test
    public void opensAContactLinkAndSendsTheRequestByJid() {
        ContactsJobFixture f = new ContactsJobFixture();
        ZoomBuddy ivy = f.person("Ivy", "acct-other");
        // The page decodes this link to Ivy and shows her screen name. The request is then sent by
        // her jid, with no email involved.
        String link = f.messenger.getDeepLinkManager().getContactLinkOf(ivy.getJid());

        IMActivity home = ContactsJobFixture.home();
        SendContactRequestFragment.startWithContactLink(home, link);
        SendContactRequestFragment page = ContactsJobFixture.openStarted(home, SendContactRequestFragment.class);
        FragmentSendContactRequestBinding b = FragmentSendContactRequestBinding.bind(page.requireView());
        assertEquals("Ivy", b.txtName.getText().toString());

        b.btnAddContact.performClick();
        ContactsJobFixture.idle();
        assertTrue(ivy.isPending());
        assertEquals(View.VISIBLE, b.panelRequestSent.getVisibility());
    }

    @Test
    public void anInformationBarrierRefusesTheRequest() {
        ContactsJobFixture f = new ContactsJobFixture();
        ZoomBuddy jon = f.person("Jon", "acct-other");
        jon.setIMBlockedByIB(true);
        IMActivity home = ContactsJobFixture.home();
        SendContactRequestFragment.startWithEmail(home, jon.getEmail());
        SendContactRequestFragment page = ContactsJobFixture.openStarted(home, SendContactRequestFragment.class);
        FragmentSendContactRequestBinding b = FragmentSendContactRequestBinding.bind(page.requireView());

        // The barrier message is already visible when the page opens, before any tap, and the tap
        // that follows leaves Jon not pending.
        assertEquals(View.VISIBLE, b.txtErrorMessage.getVisibility());
        assertEquals(page.getString(us.zoom.videomeetings.R.string.zm_mm_information_barries_add_contact_115072),
                b.txtErrorMessage.getText().toString());
        b.btnAddContact.performClick();
        ContactsJobFixture.idle();
        assertFalse(jon.isPending());
    }

    @Test
    public void decodesAContactLinkThroughLiveData() {
        ContactsJobFixture f = new ContactsJobFixture();
        ZoomBuddy kim = f.person("Kim", "acct-other");
        kim.setJobTitle("Designer");
        IMActivity home = ContactsJobFixture.home();
        ContactLinkViewModel2 model = new ViewModelProvider(home).get(ContactLinkViewModel2.class);

        String link = f.messenger.getDeepLinkManager().getContactLinkOf(kim.getJid());
        assertTrue(model.isContactLink2(link));
        // Loading reads true right after the call, before idle delivers the result. After idle the
        // result holds 0 with the person's jid and job title, and loading is false again.
        model.decodeContactLink2(link);
        assertTrue(model.getLoading().getValue());
        ContactsJobFixture.idle();
        IMProtos.ContactInfoResult result = model.getContactInfoResult().getValue();
        assertFalse(model.getLoading().getValue());
        assertEquals(0, result.getResult());
        assertEquals(kim.getJid(), result.getUserId());
        assertEquals("Designer", result.getTitle());

        // A link with one extra character decodes to a non-zero result. A link on another host is
        // rejected by isContactLink2 without any decoding.
        model.decodeContactLink2(link + "x");
        ContactsJobFixture.idle();
        assertTrue(model.getContactInfoResult().getValue().getResult() != 0);
        assertFalse(model.isContactLink2("https://elsewhere.example.com/contact/abc"));
    }
}

/*
 * Exercises the contact forms end to end: adding a number to an existing personal contact picked
 * through SelectContactsFragment, creating a cloud contact, and creating a personal contact. Each
 * test builds a fresh ContactsJobFixture and sets the client-code switch and cloud service type on
 * the shared ContactsIntegrationServiceHelper. It then opens the form from the home activity with
 * openStarted and taps its views through the generated view binding. Results are read back after
 * ContactsJobFixture.idle runs the posted answers: stored phone numbers, contacts found by screen
 * name, and client codes fetched through clientCodesOf.
 */
package us.zoom.zimmsg.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.ptapp.IMProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.databinding.FragmentAddToExistingContactBinding;
import us.zoom.zcontacts.ZmContactApp;
import us.zoom.zcontacts.ptapp.ContactsIntegrationServiceHelper;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.chat.SelectContactsFragment;
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

/** The contact forms add a number to a contact, or create a cloud or personal contact. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobFormsTest {

    /** The client codes the engine holds for a contact, as getContactClientCode answers. */
    private static List<String> clientCodesOf(ContactsJobFixture f, String jid, int type) {
        List<String> codes = new ArrayList<>();
        // The callback ignores requestId, so every answer delivered during the idle below is
        // collected. The listener is removed afterwards so it collects nothing later.
        SimpleZoomMessengerUIListener listener = new SimpleZoomMessengerUIListener() {
            @Override
            public void OnGetContactClientCode(String requestId, int result, String errMsg, List<String> clientCodes) {
                codes.addAll(clientCodes);
            }
        };
        ZimMsgModule.getInstance().getMessengerUIListenerMgr().addListener(listener);
        // The answer arrives through the main looper, so the list stays empty until idle runs it.
        f.messenger.getContactClientCode(jid, type);
        ContactsJobFixture.idle();
        ZimMsgModule.getInstance().getMessengerUIListenerMgr().removeListener(listener);
        return codes;
    }

    /**
     * Writes to the helper returned by ZmContactApp.getInstance(). The values stay in place for
     * later tests in the same JVM until they are written again, which is why every test here calls
     * this first.
     */
    private static void enableClientCodes(boolean enabled, int cloudService) {
        ContactsIntegrationServiceHelper helper = ZmContactApp.getInstance().getContactsIntegrationServiceHelper();
        helper.setClientCodeEnabled(enabled);
        helper.setServiceType(cloudService);
    }

    @Test
    public void addsANumberToAPickedPersonalContact() {
        ContactsJobFixture f = new ContactsJobFixture();
        enableClientCodes(true, 0);
        // Dana has a null account id and is flagged personal before being added as a contact. The
        // picker below is expected to list exactly her.
        ZoomBuddy dana = f.person("Dana", null);
        dana.setPersonalContact(true);
        f.messenger.addContact(dana.getJid());

        IMActivity home = ContactsJobFixture.home();
        MMAddToExistingContactFragment.show(home, "+1 555 0100", 1001);
        MMAddToExistingContactFragment form = ContactsJobFixture.openStarted(home, MMAddToExistingContactFragment.class);
        FragmentAddToExistingContactBinding b = FragmentAddToExistingContactBinding.bind(form.requireView());
        // Done does nothing until a contact is picked.
        assertFalse(b.btnDone.isClickable());

        // Tapping add starts the picker from the form's own activity, not from home, so
        // openStarted is given the form's activity.
        b.btnAddContact.performClick();
        SelectContactsFragment picker = ContactsJobFixture.openStarted(
                (us.zoom.uicommon.activity.ZMActivity) form.requireActivity(), SelectContactsFragment.class);
        ListView list = picker.requireView().findViewById(R.id.contactsListView);
        assertEquals(1, list.getAdapter().getCount());
        // Clicking the only row picks Dana. After idle the picker's activity finishes and the form
        // shows her name.
        list.performItemClick(null, 0, 0);
        ContactsJobFixture.idle();
        assertTrue(picker.requireActivity().isFinishing());
        assertEquals("Dana", b.txtContactName.getText().toString());

        b.edtClientCode.setText("C-42");
        assertTrue(b.btnDone.isClickable());
        b.btnDone.performClick();
        ContactsJobFixture.idle();

        // The number must be stored once, as a personal mobile number, and the typed code must
        // come back when queried with type 10. The form's activity finishes after saving.
        List<IMProtos.PersonalContactBuddy> numbers = f.messenger.getPersonalContactNumbers(dana.getJid());
        assertEquals(1, numbers.size());
        assertEquals("+1 555 0100", numbers.get(0).getPhoneNumber());
        assertEquals(ContactPhoneType.PERSONAL_MOBILE.getValue(), numbers.get(0).getPhoneType());
        assertEquals(List.of("C-42"), clientCodesOf(f, dana.getJid(), 10));
        assertTrue(form.requireActivity().isFinishing());
    }

    @Test
    public void pickingAnotherContactSubmitsOnlyTheTypedCodeForIt() {
        ContactsJobFixture f = new ContactsJobFixture();
        enableClientCodes(true, 0);
        // The finally block turns client codes back off even when an assertion fails, so the
        // enabled switch set here does not carry into other tests.
        try {
            ZoomBuddy ann = f.person("Ann", null);
            ZoomBuddy ben = f.person("Ben", null);
            for (ZoomBuddy contact : List.of(ann, ben)) {
                contact.setPersonalContact(true);
                f.messenger.addContact(contact.getJid());
            }
            // Ann is given a stored code, so a code belonging to the first pick exists when the
            // second contact is picked. The final assertion expects only BEN-2 for Ben.
            f.messenger.setContactClientCode(ann.getJid(), 10, List.of("ANN-1"));
            IMActivity home = ContactsJobFixture.home();
            MMAddToExistingContactFragment.show(home, "+1 555 0101", 1001);
            MMAddToExistingContactFragment form = ContactsJobFixture.openStarted(home, MMAddToExistingContactFragment.class);
            FragmentAddToExistingContactBinding b = FragmentAddToExistingContactBinding.bind(form.requireView());

            pick(form, b.btnAddContact, "Ann");
            // This idle runs the answers for Ann's pick before the second pick. That second pick
            // is opened from the contact name view and gets no idle of its own.
            ContactsJobFixture.idle();
            pick(form, b.txtContactName, "Ben");
            // Done is tapped before Ben's stored codes arrive.
            b.edtClientCode.setText("BEN-2");
            b.btnDone.performClick();
            ContactsJobFixture.idle();
            assertEquals(List.of("BEN-2"), clientCodesOf(f, ben.getJid(), 10));
        } finally {
            enableClientCodes(false, 0);
        }
    }

    /** Opens the form's contact picker through that view and taps the named contact. */
    private static void pick(MMAddToExistingContactFragment form, android.view.View opener, String name) {
        opener.performClick();
        SelectContactsFragment picker = ContactsJobFixture.openStarted(
                (us.zoom.uicommon.activity.ZMActivity) form.requireActivity(), SelectContactsFragment.class);
        ListView list = picker.requireView().findViewById(R.id.contactsListView);
        // Each adapter item is compared directly with the name, so a row matches only when its
        // item equals the plain name. Every matching row is clicked, and the caller runs idle
        // afterwards.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, 0);
            }
        }
    }

    @Test
    public void createsACloudContactWithItsClientCode() {
        ContactsJobFixture f = new ContactsJobFixture();
        enableClientCodes(true, 1);
        IMActivity home = ContactsJobFixture.home();
        MMNewCloudContactFragment.show(home, "5550111");
        MMNewCloudContactFragment form = ContactsJobFixture.openStarted(home, MMNewCloudContactFragment.class);
        us.zoom.videomeetings.databinding.NewCloudContactBinding b =
                us.zoom.videomeetings.databinding.NewCloudContactBinding.bind(form.requireView());

        b.edtFirstName.setText("Eve");
        b.edtLastName.setText("Cloud");
        b.edtClientCode.setText("AB");
        // A client code must have 3 to 16 characters.
        assertFalse(b.btnDone.isClickable());
        // "AB" has 2 characters and leaves Done off, while "ABC" has 3, the lower bound, and turns
        // it on.
        b.edtClientCode.setText("ABC");
        assertTrue(b.btnDone.isClickable());
        b.btnDone.performClick();
        ContactsJobFixture.idle();

        ZoomBuddy created = null;
        // The new contact is found by its first and last names joined as "Eve Cloud". If none
        // matches, created stays null and assertNotNull fails.
        for (ZoomBuddy contact : f.messenger.getMyContacts()) {
            if ("Eve Cloud".equals(contact.getScreenName())) {
                created = contact;
            }
        }
        assertNotNull(created);
        IMProtos.CmmIntegrationContactFeed feed = ZmContactApp.getInstance()
                .getContactsIntegrationServiceHelper().getContactFeed(created.getCloudContactId());
        // Non-digits are stripped from the stored number before comparing, so any formatting the
        // feed adds does not affect the check.
        assertEquals("5550111", feed.getPhoneNumber().replaceAll("[^0-9]", ""));
        // The code is read back with type 33 rather than the 10 used for personal contacts.
        assertEquals(List.of("ABC"), clientCodesOf(f, created.getJid(), 33));
        assertTrue(form.requireActivity().isFinishing());
    }

    @Test
    public void createsAPersonalContact() {
        ContactsJobFixture f = new ContactsJobFixture();
        enableClientCodes(false, 0);
        IMActivity home = ContactsJobFixture.home();
        PersonalContactFragment.show(home, "5550122");
        PersonalContactFragment form = ContactsJobFixture.openStarted(home, PersonalContactFragment.class);
        us.zoom.videomeetings.databinding.PersonalContactFragmentBinding b =
                us.zoom.videomeetings.databinding.PersonalContactFragmentBinding.bind(form.requireView());
        // The number alone leaves Done off: a personal contact needs a name.
        assertFalse(b.btnDone.isClickable());

        b.edtName.setText("Finn");
        b.edtCompany.setText("Acme");
        // The messenger answering that a creation failed leaves the form open.
        ZimMsgModule.getInstance().getMessengerUIListenerMgr().Indicate_PersonalContactResponse(
                IMProtos.PersonalContactResponse.newBuilder().setBoolResult(false).setRequestType(0).build());
        // The failed response is injected before Done is tapped. Only the later Done tap performs
        // the creation that finishes the form.
        ContactsJobFixture.idle();
        assertFalse(form.requireActivity().isFinishing());
        assertTrue(form.isAdded());
        b.btnDone.performClick();
        ContactsJobFixture.idle();

        // The contact is found by its screen name, Finn, and must carry the personal flag.
        ZoomBuddy created = null;
        for (ZoomBuddy contact : f.messenger.getMyContacts()) {
            if ("Finn".equals(contact.getScreenName())) {
                created = contact;
            }
        }
        assertNotNull(created);
        assertTrue(created.isPersonalContact());
        assertTrue(form.requireActivity().isFinishing());
    }
}

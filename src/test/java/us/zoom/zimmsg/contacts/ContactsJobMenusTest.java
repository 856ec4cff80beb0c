/*
 * Checks that the ContactMenuUtils create-contact and add-to-contact menus list their entries and
 * that tapping an entry starts the matching screen. Each test sets the cloud service type on the
 * shared contacts helper, shows a menu on the home activity, and finds its MenuDialog under the
 * tag BaseReactionContextMenuDialog. menuList measures and lays out the dialog's RecyclerView on a
 * 1080x1920 box so its rows exist as child views to read and tap. The started intents are read
 * from the home activity's shadow, and their SimpleActivity extras name the fragment and its
 * arguments.
 */
package us.zoom.zimmsg.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.utils.ContactMenuUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

import us.zoom.videomeetings.R;
import us.zoom.zcontacts.ZmContactApp;
import us.zoom.zmsg.view.MenuDialog;

/** The create-contact and add-to-contact menus open the matching contact screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobMenusTest {

    private static RecyclerView menuList(IMActivity home) {
        // assertNotNull fails the test if no menu was shown under that tag.
        MenuDialog menu = (MenuDialog) home.getSupportFragmentManager().findFragmentByTag("BaseReactionContextMenuDialog");
        assertNotNull(menu);
        View root = menu.requireView();
        RecyclerView list = null;
        // Only the root's direct children are scanned, and the last RecyclerView among them is
        // kept. If none is found, list stays null and the measure call throws.
        for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            if (((android.view.ViewGroup) root).getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) ((android.view.ViewGroup) root).getChildAt(i);
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The index is a child index of the laid-out list, so it counts only rows that menuList has
     * laid out.
     */
    private static String label(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.menu_text)).getText().toString();
    }

    @Test
    public void createMenuOpensThePersonalContactForm() {
        new ContactsJobFixture();
        // With service type 1, the test expects the first create entry to read "Create Google
        // Contact".
        ZmContactApp.getInstance().getContactsIntegrationServiceHelper().setServiceType(1);
        IMActivity home = ContactsJobFixture.home();
        // Three values are passed and three rows are expected. The second row must open
        // PersonalContactFragment with the number as KEY_NUMBER.
        ContactMenuUtils.showCreateContactMenu(home, Arrays.asList(1000, 1001, 1002), "5550199");
        ContactsJobFixture.idle();
        RecyclerView list = menuList(home);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Create Google Contact", label(list, 0));

        list.getChildAt(1).performClick();
        ContactsJobFixture.idle();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalContactFragment.class.getName(), next.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals("5550199", next.getBundleExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS).getString("KEY_NUMBER"));
    }

    @Test
    public void addToContactMenuOpensTheCloudPickerOrTheAddressBook() {
        new ContactsJobFixture();
        // With service type 2, the first row is expected to read "Add to Outlook Contact". Tapping
        // it must start MMAddToExistingContactFragment with KEY_CONTACT_TYPE 1000, the first value
        // in the list.
        ZmContactApp.getInstance().getContactsIntegrationServiceHelper().setServiceType(2);
        IMActivity home = ContactsJobFixture.home();
        ContactMenuUtils.showAddToContactMenu(home, Arrays.asList(1000, 1002), "5550177");
        ContactsJobFixture.idle();
        RecyclerView list = menuList(home);
        assertEquals("Add to Outlook Contact", label(list, 0));

        list.getChildAt(0).performClick();
        ContactsJobFixture.idle();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MMAddToExistingContactFragment.class.getName(), next.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals(1000, next.getBundleExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS).getInt("KEY_CONTACT_TYPE"));

        // The menu is shown again before its second row is tapped. That row starts the system
        // insert-or-edit contact intent with the number as the phone extra, not a SimpleActivity
        // page.
        ContactMenuUtils.showAddToContactMenu(home, Arrays.asList(1000, 1002), "5550177");
        ContactsJobFixture.idle();
        menuList(home).getChildAt(1).performClick();
        Intent book = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, book.getAction());
        assertEquals("5550177", book.getStringExtra(android.provider.ContactsContract.Intents.Insert.PHONE));
    }
}

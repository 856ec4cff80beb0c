/*
 * Checks CheckAddExtUserViewModel against the messenger prepared by ContactsJobFixture, covering
 * the add-external hint wording and whether a channel owned by another account can take external
 * users. Each test builds a fresh fixture so its group ids carry a unique domain, starts the home
 * activity, and gets the model from a ViewModelProvider scoped to that activity. Setting changes
 * reach the model only after ContactsJobFixture.idle runs the posted main-looper work, so checks
 * that follow a change wait for idle. Each test ends by unregistering the model's UI listener.
 */
package us.zoom.zimmsg.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.ptapp.IMProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.core.helper.ResourceHelper;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;

/** Whether external users may be added to a group, and the hint that says so. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobExternalUsersTest {

    /**
     * Resolves a string resource so the expected hints follow the resource text rather than
     * hard-coded English.
     */
    private static String s(int id) {
        return ResourceHelper.getString(id);
    }

    /**
     * The model is built with its own factory, and its UI listener is registered here, before the
     * tests change any setting. Each caller must pair this with unregisterUIListener at the end of
     * its test.
     */
    private CheckAddExtUserViewModel model(IMActivity home) {
        CheckAddExtUserViewModel model = new ViewModelProvider(home, new CheckAddExtUserViewModelFactory())
                .get(CheckAddExtUserViewModel.class);
        model.registerUIListener();
        return model;
    }

    @Test
    public void wordsTheHintForTheOwnersChannel() {
        ContactsJobFixture f = new ContactsJobFixture();
        ZoomGroup channel = new ZoomGroup("ch-" + f.domain, f.me.getJid(), true);
        // The channel lets new members see history, and both expected hints below end with the
        // history hint.
        channel.setGroupProperty(IMProtos.zGroupProperty.newBuilder().setIsNewMemberCanSeeMessageHistory(true).build());
        f.messenger.addGroup(channel);
        IMActivity home = ContactsJobFixture.home();
        CheckAddExtUserViewModel model = model(home);

        // With inviting on, the expected hint is three resource strings joined by single spaces:
        // can be added, can see your company name, and the history hint.
        f.messenger.setInviteExternalUsersSetting(true, 0);
        ContactsJobFixture.idle();
        assertTrue(model.isInviteExternalEnabled());
        assertEquals(s(R.string.zm_lbl_external_users_can_be_added_181697) + " "
                        + s(R.string.zm_lbl_external_users_can_see_your_company_name_645929) + " "
                        + s(R.string.zm_lbl_edit_group_history_message_hint_160938),
                model.getAddExternalHint(channel.getGroupID()));

        // The admin turns inviting off: the owner's channel can't take external users.
        f.messenger.setInviteExternalUsersSetting(false, 0);
        ContactsJobFixture.idle();
        // With inviting off, the hint drops the company-name sentence and keeps the history hint.
        assertEquals(s(R.string.zm_lbl_external_users_cannot_be_added_181697) + " "
                        + s(R.string.zm_lbl_edit_group_history_message_hint_160938),
                model.getAddExternalHint(channel.getGroupID()));
        assertEquals(s(R.string.zm_lbl_create_group_external_disabled_sub_not_allowed_637828),
                model.getExternalDisabledHint());
        model.unregisterUIListener();
    }

    @Test
    public void asksTheOwnerOfAnotherAccountsChannel() {
        ContactsJobFixture f = new ContactsJobFixture();
        // Lee's account id differs from mine, so the channel built on Lee's jid belongs to another
        // account.
        ZoomBuddy owner = f.person("Lee", "acct-partner");
        ZoomGroup channel = new ZoomGroup("ch-lee-" + f.domain, owner.getJid(), true);
        f.messenger.addGroup(channel);
        // The messenger is told that Lee's channels can add external users, with the value 1 that
        // getGroupExternalSetting reports later.
        f.messenger.setChannelCanAddSetting(owner.getJid(), true, 1);
        IMActivity home = ContactsJobFixture.home();
        CheckAddExtUserViewModel model = model(home);

        // Before any query the model holds 0 for the group. canAddExternalUser already answers
        // true, and the owner's answer lands only after idle, which turns the stored setting into
        // 1.
        assertEquals(0, model.getGroupExternalSetting(channel.getGroupID()));
        assertTrue(model.canAddExternalUser(channel.getGroupID()));
        ContactsJobFixture.idle();
        assertEquals(1, model.getGroupExternalSetting(channel.getGroupID()));
        // A channel of my own account is never asked about.
        ZoomGroup mine = new ZoomGroup("ch-mine-" + f.domain, f.me.getJid(), true);
        f.messenger.addGroup(mine);
        assertFalse(model.canAddExternalUser(mine.getGroupID()));
        model.unregisterUIListener();
    }
}

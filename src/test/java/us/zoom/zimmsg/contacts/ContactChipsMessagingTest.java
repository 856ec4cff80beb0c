/*
 * Covers MMContactSpanUtils, which turns picked contacts into ContactItemSpan chips inside a
 * ZMEditText, and also its buddy search. Contacts come from the MessagingTestEngine's messenger,
 * wrapped as MMSelectContactsListItem. updateContactSpan adds a chip when its flag is true and
 * removes the matching chip when the flag is false. The filled-chip setting is switched on in the
 * first test and switched off again after every test.
 */
package us.zoom.zimmsg.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belrozo.videobox.IMActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.MessagingTestEngine;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.view.ChipStyleConfig;

/** Picked people as chips in a text field, and the buddy search behind the picker. */
@RunWith(RobolectricTestRunner.class)
public class ContactChipsMessagingTest {

    private final MessagingTestEngine engine = new MessagingTestEngine();

    /**
     * Runs after each test and turns the filled-chip setting off, whether or not that test turned
     * it on.
     */
    @After
    public void chipStyleOff() {
        engine.messenger.setSettingEnabled(ChipStyleConfig.SETTING_FILLED_CHIPS, false);
    }

    /**
     * The boolean marks the item as an alternative host, which changes how isSameContact matches
     * two items.
     */
    private MMSelectContactsListItem item(ZoomBuddy buddy, boolean alternativeHost) {
        return new MMSelectContactsListItem(ZmBuddyMetaInfo.fromZoomBuddy(buddy, ZimMsgModule.getInstance()), alternativeHost);
    }

    @Test
    public void chipsReplaceTheTypedTail_markExternalPeople_andAreRemovedAgain() {
        IMActivity activity = Robolectric.buildActivity(IMActivity.class).setup().get();
        ZMEditText field = new ZMEditText(activity);
        ZoomBuddy outsider = new ZoomBuddy("eve-" + engine.tag + "@xmpp.example", "Eve", "eve@partner.com", "other");
        engine.messenger.addBuddy(outsider);
        engine.messenger.setSettingEnabled(ChipStyleConfig.SETTING_FILLED_CHIPS, true);

        // Adding a chip replaces the typed tail "bo" with the contact's name, padded by one space
        // on each side: " Bob ".
        field.setText("bo");
        MMContactSpanUtils.updateContactSpan(activity, field, true, item(engine.bob, false));
        Editable text = field.getText();
        assertEquals(" Bob ", text.toString());
        ContactItemSpan[] chips = text.getSpans(0, text.length(), ContactItemSpan.class);
        assertEquals(1, chips.length);
        assertEquals(engine.bob.getJid(), chips[0].getItem().getBuddyJid());

        // The typed "ev" is replaced by the second chip, which is padded in the same way, so two
        // spaces sit between the chips. This chip's label gets an (External) suffix.
        text.append("ev");
        MMContactSpanUtils.updateContactSpan(activity, field, true, item(outsider, false));
        assertEquals(" Bob  Eve (External) ", field.getText().toString());

        // Removing engine.bob's chip drops both its text and its span, leaving one chip.
        MMContactSpanUtils.updateContactSpan(activity, field, false, item(engine.bob, false));
        assertEquals(" Eve (External) ", field.getText().toString());
        assertEquals(1, field.getText().getSpans(0, field.length(), ContactItemSpan.class).length);
    }

    @Test
    public void linkChipsAreTappable_alternativeHostsMatchByEmail_andSearchNeedsAConnection() {
        IMActivity activity = Robolectric.buildActivity(IMActivity.class).setup().get();
        ZMEditText field = new ZMEditText(activity);
        ClickableSpan tap = new ClickableSpan() {
            public void onClick(View widget) {
            }
        };
        // The ClickableSpan runs from 0 to one before the text's end, so the trailing space is not
        // tappable.
        MMContactSpanUtils.updateContactSpanWithLink(activity, field, true, item(engine.bob, true), tap);
        assertEquals(0, field.getText().getSpanStart(tap));
        assertEquals(field.length() - 1, field.getText().getSpanEnd(tap));

        // This buddy has a different jid from engine.bob but the same email.
        ZmBuddyMetaInfo sameEmail = ZmBuddyMetaInfo.fromZoomBuddy(
                new ZoomBuddy("other-jid", "Bobby", engine.bob.getEmail(), null), ZimMsgModule.getInstance());
        MMSelectContactsListItem byEmail = new MMSelectContactsListItem(sameEmail, true);
        // With the first flag true, the two alternative-host items match by email; with false they
        // do not match.
        assertTrue(MMContactSpanUtils.isSameContact(true, item(engine.bob, true), byEmail));
        assertFalse(MMContactSpanUtils.isSameContact(false, item(engine.bob, true), byEmail));

        // A search returns a non-null key and, once the looper is idled, fills the messenger's
        // search data. After a disconnect the same search returns null.
        String key = MMContactSpanUtils.searchBuddyByKey("bob");
        assertNotNull(key);
        MessagingTestEngine.idle();
        assertSame(engine.bob, engine.messenger.getBuddySearchData().getBuddyAt(0));
        engine.messenger.disconnect();
        assertNull(MMContactSpanUtils.searchBuddyByKey("bob"));
    }
}

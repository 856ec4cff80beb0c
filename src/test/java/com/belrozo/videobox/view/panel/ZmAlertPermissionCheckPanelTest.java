/*
 * Shows ZmAlertPermissionCheckPanel as the content of an IMActivity and checks the banner. The
 * message ends in one clickable span, which opens a MeetingPermissionCheckDialog fragment. The
 * close button hides the panel. The two boolean constructor arguments decide whether closing also
 * writes false to the "meeting_reminder_permission_check" preference.
 */
package com.belrozo.videobox.view.panel;

import static org.junit.Assert.*;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.belrozo.videobox.IMActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

/** The reminder-permission banner: the message opens the check, close hides it. */
@RunWith(RobolectricTestRunner.class)
public class ZmAlertPermissionCheckPanelTest {

    private IMActivity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(IMActivity.class).setup().get();
    }

    @Test
    public void messageOpensTheCheckAndCloseRemembersDontRemind() {
        // With the arguments true and false, closing also stores false in the reminder preference.
        ZmAlertPermissionCheckPanel panel = new ZmAlertPermissionCheckPanel(home, true, false);
        home.setContentView(panel);
        TextView message = panel.findViewById(R.id.txtPermissionCheck);
        assertEquals("Meeting reminders need notification and alarm permissions. Check permissions",
                message.getText().toString());
        Spanned spanned = (Spanned) message.getText();
        // The text contains exactly one clickable span; clicking the text view triggers it.
        assertEquals(1, spanned.getSpans(0, spanned.length(), ClickableSpan.class).length);

        message.performClick();
        // Idling lets the commit that adds the dialog fragment run before the lookup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("MeetingPermissionCheckDialog"));

        panel.findViewById(R.id.imClosePermissionCheck).performClick();
        assertEquals(View.GONE, panel.findViewById(R.id.panelPermissionCheck).getVisibility());
        // Reading with a default of true means only a stored false can make this assertion pass.
        assertFalse(PreferenceUtil.readBooleanValue("meeting_reminder_permission_check", true));
    }

    @Test
    public void closeWithoutDontRemindOnlyHides() {
        // With the arguments false and true, closing hides the panel, and the preference still
        // reads true.
        ZmAlertPermissionCheckPanel panel = new ZmAlertPermissionCheckPanel(home, false, true);
        home.setContentView(panel);
        panel.findViewById(R.id.imClosePermissionCheck).performClick();
        assertEquals(View.GONE, panel.findViewById(R.id.panelPermissionCheck).getVisibility());
        assertTrue(PreferenceUtil.readBooleanValue("meeting_reminder_permission_check", true));
    }
}

/*
 * Drives the call-out settings pages inside a tablet-sized Robolectric host and checks where each
 * user action ends up. LabelListener collects every FragmentResultEvent posted on the shared event
 * bus, so the label test can read the newest one after saving. openVerify seeds the server feature
 * bits and opens the number-verification page. The three verification tests go from that page to
 * the code page, and then either both pages close or an error dialog appears. Each click that
 * posts work is followed by idling the main looper for a second before asserting.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrozo.videobox.eventbus.FragmentResultEvent;
import com.belrozo.videobox.fragment.SettingsTestHost;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.PhoneVerificationEngine;
import com.belrozo.videobox.sip.server.SipServerHelper;
import com.google.common.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import us.zoom.libtools.eventbus.EventBusManager;
import us.zoom.uicommon.fragment.FragmentHelper;
import us.zoom.videomeetings.R;

/** The call-out label goes out on the event bus; a call-out number is verified by a code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp")
public class CallOutSettingsTest {

    /**
     * Records every FragmentResultEvent delivered to it, in arrival order, so a test can take the
     * newest with events.get(size - 1).
     */
    public static class LabelListener {
        final List<FragmentResultEvent> events = new ArrayList<>();

        @Subscribe
        public void onResult(FragmentResultEvent event) {
            events.add(event);
        }
    }

    @Test
    public void editedLabelIsPostedAndShownOnTheCallOutPage() {
        LabelListener listener = new LabelListener();
        // Registered before the host starts, so no event posted while opening or saving is missed.
        EventBusManager.getInstance().register(listener);
        SettingsTestHost host = SettingsTestHost.start();
        PhoneSettingCallOutDialogFragment.show(host.fm());
        PhoneSettingCallOutDialogFragment callOut = SettingsTestHost.find(host.fm(), PhoneSettingCallOutDialogFragment.class);

        // The label editor opens as a child of the call-out dialog, so it is looked up in the
        // dialog's child fragment manager rather than the host's.
        callOut.requireView().findViewById(R.id.btnEditLabel).performClick();
        PhoneSettingCallOutLabelFragment label = SettingsTestHost.find(callOut.getChildFragmentManager(),
                PhoneSettingCallOutLabelFragment.class);
        EditText edit = label.requireView().findViewById(R.id.editNumber);
        View save = label.requireView().findViewById(R.id.btnSave);
        // An empty label must leave Save disabled; the text is then filled so the click below has
        // a label to post.
        edit.setText("");
        assertTrue(!save.isEnabled());
        edit.setText("Front desk");
        save.performClick();
        // Saving posts its work; idling lets the event reach the listener and the call-out page
        // update before the asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The newest event is taken because others may have been posted earlier on the shared bus;
        // it must carry the saved text as its result and type 4.
        FragmentResultEvent event = listener.events.get(listener.events.size() - 1);
        assertEquals("Front desk", event.getResult());
        assertEquals(4, event.getType());
        // The same text must also appear on the call-out page itself, not only in the event.
        assertEquals("Front desk", ((TextView) callOut.requireView().findViewById(R.id.txtLabel)).getText().toString());
        assertNull(SettingsTestHost.find(callOut.getChildFragmentManager(), FragmentHelper.class));
        EventBusManager.getInstance().unregister(listener);
    }

    /**
     * Opens the verification page for a UK number. The first argument is the number shown with its
     * prefix, so "2079460018" becomes "+44 2079460018"; it is followed by the bare digits, the
     * region "GB" and true. The feature bits are replaced by the single bit index 163 before the
     * page is shown.
     */
    private static PhoneSettingCallOutVerifyNumberFragment openVerify(SettingsTestHost host, String phone) {
        SipServerHelper.setFeatureOptionBits(Collections.singletonList(
                PhoneProtos.CmmPBXFeatureOptionBit.newBuilder().setBitIdx(163).build()));
        PhoneSettingCallOutVerifyNumberFragment.show(host.fm(), "+44 " + phone, phone, "GB", true);
        return SettingsTestHost.find(host.fm(), PhoneSettingCallOutVerifyNumberFragment.class);
    }

    @Test
    public void numberVerifiedByTheCodeItReceivedClosesEveryCallOutPage() {
        SettingsTestHost host = SettingsTestHost.start();
        PhoneSettingCallOutVerifyNumberFragment verify = openVerify(host, "2079460018");
        // With these arguments the page offers a choice of how to receive the code and shows the
        // number grouped as "+44 207 946 0018".
        assertEquals(View.VISIBLE, verify.requireView().findViewById(R.id.catRadioGroupVerify).getVisibility());
        assertEquals("+44 207 946 0018", ((TextView) verify.requireView().findViewById(R.id.txtSecurityPhoneNumber)).getText().toString());

        // Choosing "call me" must make the code page say that the code comes by phone call.
        verify.requireView().findViewById(R.id.radioCallMe).performClick();
        verify.requireView().findViewById(R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        PhoneSettingCallOutVerifyCodeFragment code = SettingsTestHost.find(host.fm(), PhoneSettingCallOutVerifyCodeFragment.class);
        assertNotNull(code);
        assertEquals(code.getString(R.string.zm_pbx_call_out_verify_code_call_me_msg_781014),
                ((TextView) code.requireView().findViewById(R.id.txtPhoneSecurity)).getText().toString());
        ((EditText) code.requireView().findViewById(R.id.editVerifyCode)).setText(PhoneVerificationEngine.getInstance().getSentCode());
        code.requireView().findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // A correct code closes both the code page and the number page beneath it.
        assertNull(SettingsTestHost.find(host.fm(), PhoneSettingCallOutVerifyCodeFragment.class));
        assertNull(SettingsTestHost.find(host.fm(), PhoneSettingCallOutVerifyNumberFragment.class));
    }

    @Test
    public void wrongCodeShowsTheErrorWhoseSecondButtonSendsItAgain() {
        SettingsTestHost host = SettingsTestHost.start();
        PhoneSettingCallOutVerifyNumberFragment verify = openVerify(host, "2079460018");
        // Continue is pressed without picking a radio, so the page's default way of sending
        // applies.
        verify.requireView().findViewById(R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PhoneSettingCallOutVerifyCodeFragment code = SettingsTestHost.find(host.fm(), PhoneSettingCallOutVerifyCodeFragment.class);
        ((EditText) code.requireView().findViewById(R.id.editVerifyCode)).setText("000000x");
        code.requireView().findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The error is the newest dialog shown; it is cast to the AndroidX AlertDialog so its
        // buttons can be read.
        androidx.appcompat.app.AlertDialog error = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(code.getString(R.string.zm_pbx_call_out_text_again_755350),
                error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ((EditText) code.requireView().findViewById(R.id.editVerifyCode)).setText(PhoneVerificationEngine.getInstance().getSentCode());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(SettingsTestHost.find(host.fm(), PhoneSettingCallOutVerifyCodeFragment.class));
    }

    @Test
    public void invalidNumberShowsItsError() {
        SettingsTestHost host = SettingsTestHost.start();
        // "12" is expected to be rejected as a number, so Continue must not reach the code page.
        PhoneSettingCallOutVerifyNumberFragment verify = openVerify(host, "12");
        verify.requireView().findViewById(R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNull(SettingsTestHost.find(host.fm(), PhoneSettingCallOutVerifyCodeFragment.class));
        // The error text is read from the message view of the newest dialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(verify.getString(R.string.zm_pbx_call_out_phone_confirm_phone_error_invalid_tips_553196),
                message.getText().toString());
    }
}

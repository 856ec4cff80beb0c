/*
 * Runs the two call-forward pickers from a SettingsTestHost, the time limit page and the
 * forward-to-number page, each opened with a request code and checked for what it hands back. On a
 * tablet-width screen they show as dialogs in the host's manager, and their results reach the
 * host's onActivityResult, so the test reads requestCodes and lastResult. On a phone the time
 * limit runs in its own SimpleActivity and finishes with a result intent. Durations travel in
 * milliseconds, and the number page returns the formatted, national and country-code forms of what
 * was typed.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.fragment.SettingsTestHost;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import us.zoom.libtools.utils.ZmCountryUtils;
import us.zoom.uicommon.fragment.FragmentHelper;
import us.zoom.videomeetings.R;

/** The call-forward time limit and call-forward number pages hand their values back. */
@RunWith(RobolectricTestRunner.class)
public class CallForwardSettingsTest {

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void timeLimitOnTabletReturnsDurationAndTextToTheOpener() {
        SettingsTestHost host = SettingsTestHost.start();
        // 1800000 ms is 30 minutes, so the 30-minute radio starts checked; 31 is the request code
        // echoed back.
        CallForwardTimeLimitFragment.showDialogInManager(host.fm(), host.getFragmentResultTargetId(), 31, 1800000L);
        CallForwardTimeLimitFragment page = SettingsTestHost.find(host.fm(), CallForwardTimeLimitFragment.class);
        RadioGroup group = page.requireView().findViewById(R.id.radioGroupTimeLimit);
        assertEquals(R.id.radioTimeLimit30Min, group.getCheckedRadioButtonId());

        // 2 hours is 2 × 3600 × 1000 = 7200000 ms.
        page.requireView().findViewById(R.id.radioTimeLimit2Hour).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(31, (int) host.requestCodes.get(0));
        assertEquals(7200000L, host.lastResult().getLongExtra("result_duration", -1));
        assertEquals("2 hours", host.lastResult().getStringExtra("result_display_time"));
        // No FragmentHelper fragment is left under the host once the choice is made.
        assertNull(SettingsTestHost.find(host.fm(), FragmentHelper.class));
    }

    @Test
    public void timeLimitOnPhoneAnswersTheActivityResult() {
        SettingsTestHost host = SettingsTestHost.start();
        // A current duration of 0 selects the until-stop option.
        CallForwardTimeLimitFragment.showInActivity(host, 32, 0L);
        Intent next = shadowOf(host.requireActivity()).getNextStartedActivityForResult().intent;
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        RadioGroup group = page.findViewById(R.id.radioGroupTimeLimit);
        assertEquals(R.id.radioTimeLimitUntilStop, group.getCheckedRadioButtonId());

        // A single radio tap both returns the value and finishes the page; there is no save step.
        page.findViewById(R.id.radioTimeLimit15Min).performClick();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // 15 minutes is 900000 ms.
        assertEquals(900000L, shadowOf(page).getResultIntent().getLongExtra("result_duration", -1));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void numberDefaultsToTheSipCountryAndReturnsThreeForms() {
        // The SIP country code seeds the country shown when the page opens.
        CmmSIPCallManager.getInstance().setSipCountryCode(44);
        SettingsTestHost host = SettingsTestHost.start();
        CallForwardToNumberFragment.show(host.fm(), host.getFragmentResultTargetId(), 33);
        CallForwardToNumberFragment page = SettingsTestHost.find(host.fm(), CallForwardToNumberFragment.class);
        TextView country = page.requireView().findViewById(R.id.txtCountryCode);
        assertTrue(country.getText().toString().startsWith("+44 "));
        EditText number = page.requireView().findViewById(R.id.editNumber);
        number.setText("1234");
        // Four digits is too short for save to be enabled.
        assertFalse(page.requireView().findViewById(R.id.btnSave).isEnabled());

        // Spaces and the leading national 0 are dropped, so 020 7946 0018 becomes 2079460018, and
        // +44 in front gives the formatted form.
        number.setText("020 7946 0018");
        page.requireView().findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();

        Intent result = host.lastResult();
        assertEquals(33, (int) host.requestCodes.get(0));
        assertEquals("+442079460018", result.getStringExtra("result_formated_number"));
        assertEquals("2079460018", result.getStringExtra("result_phone_number"));
        // The country code comes back as a string without the plus sign.
        assertEquals("44", result.getStringExtra("result_country_code"));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void numberTakesTheCountryPickedInTheCountryDialog() {
        CmmSIPCallManager.getInstance().setSipCountryCode(44);
        SettingsTestHost host = SettingsTestHost.start();
        CallForwardToNumberFragment.show(host.fm(), host.getFragmentResultTargetId(), 34);
        CallForwardToNumberFragment page = SettingsTestHost.find(host.fm(), CallForwardToNumberFragment.class);

        page.requireView().findViewById(R.id.btnSelectCountryCode).performClick();
        SelectCountryCodeDialogFragment picker = SettingsTestHost.find(host.fm(), SelectCountryCodeDialogFragment.class);
        assertNotNull(picker);
        ViewGroup list = picker.requireView().findViewById(R.id.countryList);
        // The child position equals the code's index in getIsoCountryCodes, so the dialog list
        // must keep that order.
        list.getChildAt(ZmCountryUtils.getIsoCountryCodes().indexOf("FR")).performClick();
        ShadowLooper.idleMainLooper();

        TextView country = page.requireView().findViewById(R.id.txtCountryCode);
        assertTrue(country.getText().toString().startsWith("+33 "));
        ((EditText) page.requireView().findViewById(R.id.editNumber)).setText("+33 1 23 45 67 89");
        // The typed +33 is not doubled: the national part is 123456789 and the formatted form is
        // +33123456789.
        page.requireView().findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("+33123456789", host.lastResult().getStringExtra("result_formated_number"));
        assertEquals("123456789", host.lastResult().getStringExtra("result_phone_number"));
    }
}

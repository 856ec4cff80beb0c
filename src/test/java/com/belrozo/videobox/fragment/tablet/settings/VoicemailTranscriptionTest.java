/*
 * Checks the voicemail transcription language page in two hosts. On a tablet it is a dialog and
 * the pick goes back as a fragment result; on a phone it is its own activity and the pick becomes
 * the activity result. In both, the radio list follows PbxSettingsHelper's supported languages.
 * The stored language changes later than the returned one: after three seconds of main-looper
 * time, or when the phone page stops. openOnPhone seeds the stored and supported languages and
 * launches the phone page.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.fragment.SettingsTestHost;
import com.belrozo.videobox.sip.server.PbxSettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import us.zoom.videomeetings.R;

/** One radio per supported transcription language; the pick is returned at once and saved 3 s later. */
@RunWith(RobolectricTestRunner.class)
public class VoicemailTranscriptionTest {

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void pickIsReturnedAndSavedAfterThreeSeconds() {
        // The stored language is "en" out of [en, es], so the page starts with two radio buttons.
        PbxSettingsHelper.setVoicemailTranscriptionLanguage("en");
        PbxSettingsHelper.setSupportedTranscriptionLanguages(Arrays.asList("en", "es"));
        SettingsTestHost host = SettingsTestHost.start();
        SettingVoicemailTranscriptionDialogFragment.show(host.fm(), 41, host.getFragmentResultTargetId());
        SettingVoicemailTranscriptionDialogFragment page =
                SettingsTestHost.find(host.fm(), SettingVoicemailTranscriptionDialogFragment.class);
        RadioGroup group = page.requireView().findViewById(R.id.rgLanguages);
        assertEquals(2, group.getChildCount());
        // Radio buttons show language names, not codes: "es" appears as "Spanish".
        assertEquals("Spanish", ((RadioButton) group.getChildAt(1)).getText().toString());

        // Changing the supported list while the page is open must rebuild the radios without
        // reopening it.
        PbxSettingsHelper.setSupportedTranscriptionLanguages(Arrays.asList("en", "es", "de"));
        assertEquals(3, group.getChildCount());

        // The third radio is "de". The pick goes back at once under request code 41, while the
        // stored value stays "en".
        group.getChildAt(2).performClick();
        assertEquals(41, (int) host.requestCodes.get(0));
        assertEquals("de", host.lastResult().getStringExtra("arg_selected_language"));
        assertEquals("en", PbxSettingsHelper.getVoicemailTranscriptionLanguage());
        // Only after three seconds of main-looper time is "de" saved.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("de", PbxSettingsHelper.getVoicemailTranscriptionLanguage());
    }

    @Test
    public void pickOnPhoneIsTheActivityResultAndSavedWhenThePageStops() {
        ActivityController<SimpleActivity> controller = openOnPhone();
        RadioGroup group = controller.get().findViewById(R.id.rgLanguages);

        group.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals("es", shadowOf(controller.get()).getResultIntent().getStringExtra("arg_selected_language"));

        // The phone page saves the pick once it is paused and stopped.
        controller.pause().stop();
        assertEquals("es", PbxSettingsHelper.getVoicemailTranscriptionLanguage());
    }

    @Test
    public void pickSurvivesALanguageListChangeBeforeTheSave() {
        ActivityController<SimpleActivity> controller = openOnPhone();
        RadioGroup group = controller.get().findViewById(R.id.rgLanguages);

        // Picks "es", then the supported list grows before the delayed save; after three seconds
        // the saved value must still be "es".
        group.getChildAt(1).performClick();
        PbxSettingsHelper.setSupportedTranscriptionLanguages(Arrays.asList("en", "es", "de"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("es", PbxSettingsHelper.getVoicemailTranscriptionLanguage());
        controller.pause().stop().destroy();
    }

    /** Stored "en" of [en, es]; the page opens on a phone, in its own activity. */
    private static ActivityController<SimpleActivity> openOnPhone() {
        PbxSettingsHelper.setVoicemailTranscriptionLanguage("en");
        PbxSettingsHelper.setSupportedTranscriptionLanguages(Arrays.asList("en", "es"));
        SettingsTestHost host = SettingsTestHost.start();
        SettingVoicemailTranscriptionFragment.show(host, 42);
        // The phone entry point starts an activity for a result instead of adding a dialog. Its
        // intent is replayed into a new SimpleActivity brought up to the resumed state.
        Intent next = shadowOf(host.requireActivity()).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SimpleActivity.class, next).setup();
    }
}

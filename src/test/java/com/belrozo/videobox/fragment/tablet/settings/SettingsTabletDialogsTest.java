/*
 * Runs one parameterised test over each tablet settings dialog listed in cases(). Each row holds a
 * display name, the dialog class and three lambdas. Open shows the dialog through its own static
 * entry point, given the host's fragment manager and result target id. Act edits, picks or only
 * reads the page. Check looks for the outcome in preferences, settings helpers or the host's last
 * fragment result. The single test method seeds shared state, opens the dialog, checks its window,
 * then runs Act and Check in that order.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import static com.belrozo.videobox.fragment.SettingsTestHost.choose;
import static com.belrozo.videobox.fragment.SettingsTestHost.edit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.CountryCodeItem;
import com.belrozo.videobox.fragment.SettingsTestHost;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.PbxSettingsHelper;
import com.belrozo.videobox.util.ZMAppPropDataHelper;
import com.belrozo.videobox.utils.ConfSettingsUtils;
import com.belrozo.videobox.utils.meeting.MeetingReminderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import us.zoom.biz_wrraper.utils.ConfPolicyUtils;
import us.zoom.common.meeting.render.utils.RenderSettingUtils;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmCountryUtils;
import us.zoom.module.api.sign.LoginApp;
import us.zoom.module.api.sign.model.UserAccount;
import us.zoom.videomeetings.R;

/**
 * Each tablet dialog opens from its own entry point as a sized AlertDialog around its screen, and the user's
 * action there ends where it belongs: in the store, or back at the page that opened it under the request code.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp")
public class SettingsTabletDialogsTest {

    /**
     * Shows one dialog; targetId is the host's fragment-result target id, passed on only by rows
     * whose entry point accepts one.
     */
    interface Open {
        void open(FragmentManager fm, String targetId);
    }

    /**
     * Performs the user's action on the opened page; rows with nothing to do assert on the page's
     * text here instead.
     */
    interface Act {
        void act(Fragment page);
    }

    /**
     * Verifies where the action ended up, and runs after the main looper has been idled; an empty
     * body means the row only checks the dialog itself.
     */
    interface Check {
        void check(SettingsTestHost host);
    }

    /**
     * Packs one row in the order the constructor expects; the name only feeds the test's display
     * name.
     */
    private static Object[] c(String name, Class<? extends Fragment> cls, Open open, Act act, Check check) {
        return new Object[]{name, cls, open, act, check};
    }

    private static final Act NONE = page -> { };

    /**
     * Asserts that the page's txtContent shows exactly the given string resource.
     */
    private static void text(Fragment page, int expected) {
        TextView content = page.requireView().findViewById(R.id.txtContent);
        assertEquals(page.getString(expected), content.getText().toString());
    }

    /**
     * Asserts that a result went back to the opening page: the newest recorded request code must
     * be 5, and the last result's extras must hold expected under key. Rows that check two extras
     * call this twice, and each call repeats the request-code check against the same last result.
     */
    private static void result(SettingsTestHost host, String key, Object expected) {
        assertEquals(5, (int) host.requestCodes.get(host.requestCodes.size() - 1));
        assertEquals(expected, host.lastResult().getExtras().get(key));
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> cases() {
        List<Object[]> l = new ArrayList<>();
        // The typed keyword is stored in a preference rather than returned to the opener.
        l.add(c("AddKeyWords", AddKeyWordsDialogFragment.class, (fm, t) -> AddKeyWordsDialogFragment.showDialog(fm, 5),
                p -> edit(p, "urgent"), h -> assertEquals("urgent", PreferenceUtil.readStringValue("mm_notification_keywords", ""))));
        l.add(c("AutoConnectAudio", AutoConnectAudioDialogFragment.class, (fm, t) -> AutoConnectAudioDialogFragment.showAutoConnectDialog(fm, 5, t),
                p -> choose(p, 2), h -> assertEquals(ConfPolicyUtils.AUTO_CONNECT_PHONE, ConfPolicyUtils.getAutoConnectAudio())));
        // Position of "FR" in the ISO country list. Both country dialogs are expected to list
        // countries in that same order, so this one index picks "FR" in the choice list and in the
        // countryList view; if "FR" were absent, indexOf would give -1.
        int fr = ZmCountryUtils.getIsoCountryCodes().indexOf("FR");
        l.add(c("ChangeCallInCountry", ChangeCallInCountryDialogFragment.class, (fm, t) -> ChangeCallInCountryDialogFragment.show(fm, 5, t),
                p -> choose(p, fr), h -> assertEquals("33", ((CountryCodeItem) h.lastResult().getSerializableExtra("countryCode")).countryCode)));
        l.add(c("CustomStatus", CustomStatusDialog.class, (fm, t) -> CustomStatusDialog.launch(fm),
                p -> edit(p, "In a meeting"), h -> assertEquals("In a meeting", PreferenceUtil.readStringValue("custom_status", ""))));
        l.add(c("Diagnostics", DiagnosticsDialog.class, (fm, t) -> DiagnosticsDialog.launch(fm, 2), p -> edit(p, "Audio drops"), h -> { }));
        // Picking row 0 of the two paths removes it, so the list sent back holds only "/p/2.png".
        l.add(c("DiagnosticsPhotoPreview", DiagnosticsPhotoPreviewDialogFragment.class,
                (fm, t) -> DiagnosticsPhotoPreviewDialogFragment.show(fm, 5, new ArrayList<>(Arrays.asList("/p/1.png", "/p/2.png")), t),
                p -> choose(p, 0), h -> result(h, "State_File_List", new ArrayList<>(Arrays.asList("/p/2.png")))));
        // Picking row 1 must return 1 both as the reason type and as the feature.
        l.add(c("DiagnosticsProblem", DiagnosticsProblemDialogFragment.class, (fm, t) -> DiagnosticsProblemDialogFragment.show(fm, 5, 1, -1, t),
                p -> choose(p, 1), h -> {
                    result(h, "State_Reason_Type", 1);
                    result(h, "State_Feature", 1);
                }));
        l.add(c("DiagnosticsProduct", DiagnosticsProductDialogFragment.class, (fm, t) -> DiagnosticsProductDialogFragment.show(fm, 5, 0, t),
                p -> choose(p, 2), h -> result(h, "State_Feature", 2)));
        l.add(c("DiagnosticsType", DiagnosticsTypeDialog.class, (fm, t) -> DiagnosticsTypeDialog.launch(fm), p -> choose(p, 1), h -> { }));
        l.add(c("DisplayName", DisplayNameDialogFragment.class, (fm, t) -> DisplayNameDialogFragment.show(fm, 5, t),
                p -> edit(p, "Ada"), h -> result(h, "display_name", "Ada")));
        l.add(c("EmojiReactionSkinTone", EmojiReactionSkinToneDialog.class, (fm, t) -> EmojiReactionSkinToneDialog.launch(fm, 5),
                p -> choose(p, 3), h -> assertEquals(3, PreferenceUtil.readIntValue("emoji_reaction_skin_tone", 0))));
        l.add(c("Feedback", FeedbackDialog.class, (fm, t) -> FeedbackDialog.launch(fm), p -> edit(p, "Nice"), h -> { }));
        l.add(c("IMAddrBookSetting", IMAddrBookSettingDialogFragment.class, (fm, t) -> IMAddrBookSettingDialogFragment.show(fm, 5, t),
                p -> choose(p, 1), h -> assertEquals(1, PreferenceUtil.readIntValue("im_addr_book_enabled", 0))));
        l.add(c("MMNotificationDndSettings", MMNotificationDndSettingsDialog.class, (fm, t) -> MMNotificationDndSettingsDialog.launch(fm),
                p -> choose(p, 2), h -> assertEquals(2, PreferenceUtil.readIntValue("mm_dnd_setting", 0))));
        l.add(c("MMNotificationGroupSettings", MMNotificationGroupSettingsDialogFragment.class,
                (fm, t) -> MMNotificationGroupSettingsDialogFragment.show(fm, t, "group-1", 1, 5), p -> choose(p, 2), h -> {
                    result(h, "notify_level", 2);
                    result(h, "sessionId", "group-1");
                }));
        // Relies on "group-1" being saved to the exception-groups preference in the test body
        // before the host starts.
        l.add(c("MMNotificationExceptionGroups", MMNotificationExceptionGroupsSettingsDialog.class,
                (fm, t) -> MMNotificationExceptionGroupsSettingsDialog.launch(fm, 5),
                p -> assertTrue(((TextView) p.requireView().findViewById(R.id.txtContent)).getText().toString().contains("group-1")), h -> { }));
        // Expects the account signed in by the test body, "uid-a" at its server address, formatted
        // into the signed-in-as string.
        l.add(c("ManageAccount", ManageAccountDialogFragment.class, (fm, t) -> ManageAccountDialogFragment.showDialog(fm),
                p -> assertEquals(p.getString(R.string.zm_lbl_signed_in_as, "uid-a", "https://a.example"),
                        ((TextView) p.requireView().findViewById(R.id.txtContent)).getText().toString()), h -> { }));
        l.add(c("MeetingVideoSettingAdvanced", MeetingVideoSettingAdvancedDialogFragment.class,
                (fm, t) -> MeetingVideoSettingAdvancedDialogFragment.showDialog(fm), p -> choose(p, 1),
                h -> assertEquals(1, RenderSettingUtils.getVideoRenderMethod())));
        l.add(c("OpenSource", OpenSourceDialogFragment.class, (fm, t) -> OpenSourceDialogFragment.showDialog(fm),
                p -> text(p, R.string.zm_msg_open_source_licences), h -> { }));
        l.add(c("PasswordEdit", PasswordEditDialogFragment.class, (fm, t) -> PasswordEditDialogFragment.showDialog(fm),
                p -> edit(p, "secret123"), h -> { }));
        l.add(c("PhoneSettingCallControl", PhoneSettingCallControlDialog.class, (fm, t) -> PhoneSettingCallControlDialog.launch(fm),
                p -> choose(p, 1), h -> assertEquals(1, PreferenceUtil.readIntValue("pbx_call_control", 0))));
        l.add(c("PhoneSettingCallOut", PhoneSettingCallOutDialogFragment.class, (fm, t) -> PhoneSettingCallOutDialogFragment.show(fm),
                p -> assertEquals(p.getString(R.string.zm_lbl_call_out),
                        ((TextView) p.requireView().findViewById(R.id.txtTitle)).getText().toString()), h -> { }));
        l.add(c("PhoneSettingEmergencyCalling", PhoneSettingEmergencyCallingDialogFragment.class,
                (fm, t) -> PhoneSettingEmergencyCallingDialogFragment.show(fm),
                p -> assertFalse(((TextView) p.requireView().findViewById(R.id.txtContent)).getText().toString().isEmpty()), h -> { }));
        l.add(c("PresenceStatus", PresenceStatusDialog.class, (fm, t) -> PresenceStatusDialog.launch(fm),
                p -> choose(p, 2), h -> assertEquals(2, PreferenceUtil.readIntValue("presence_status", 0))));
        l.add(c("PrivacyPolicy", PrivacyPolicyDialog.class, (fm, t) -> PrivacyPolicyDialog.launch(fm),
                p -> text(p, R.string.zm_msg_privacy_policy), h -> { }));
        l.add(c("Result", ResultDialogFragment.class, (fm, t) -> ResultDialogFragment.showDialog(fm, 5), p -> text(p, R.string.zm_lbl_done), h -> { }));
        // The expected number is the only caller ID set in the test body, reached by choosing row
        // 1.
        l.add(c("SelectCallOutNumber", SelectCallOutNumberDialogFragment.class, (fm, t) -> SelectCallOutNumberDialogFragment.show(fm, 5, t),
                p -> choose(p, 1), h -> result(h, "caller_id_number", "+12025550100")));
        l.add(c("SelectContactRingtone", SelectContactRingtoneDialogFragment.class,
                (fm, t) -> SelectContactRingtoneDialogFragment.show(fm, 5, t, new ArrayList<>(Arrays.asList("jid-1")), null),
                p -> choose(p, 2), h -> {
                    result(h, "ringtone", 2);
                    result(h, "original_buddy_jids", new ArrayList<>(Arrays.asList("jid-1")));
                }));
        // The country list is clicked directly at the child index found for "FR", and the returned
        // item must carry "FR" as its ISO code.
        l.add(c("SelectCountryCode", SelectCountryCodeDialogFragment.class, (fm, t) -> SelectCountryCodeDialogFragment.show(fm, t, 5, null, false),
                p -> ((ViewGroup) p.requireView().findViewById(R.id.countryList)).getChildAt(fr).performClick(),
                h -> assertEquals("FR", ((CountryCodeItem) h.lastResult().getSerializableExtra("countryCode")).isoCountryCode)));
        l.add(c("SettingAboutUrlLoader", SettingAboutUrlLoaderDialog.class, (fm, t) -> SettingAboutUrlLoaderDialog.launch(fm, 1),
                p -> text(p, R.string.zm_url_privacy), h -> { }));
        l.add(c("SettingAccessibility", SettingAccessibilityDialog.class, (fm, t) -> SettingAccessibilityDialog.launch(fm), p -> choose(p, 1),
                h -> assertTrue(ZMAppPropDataHelper.getInstance().getBoolean("android.prop.key.meeting.cc.enable.always.show.captions").getResult())));
        l.add(c("SettingGeneral", SettingGeneralDialogFragment.class, (fm, t) -> SettingGeneralDialogFragment.showDialog(fm),
                p -> assertEquals(p.getString(R.string.zm_lbl_app_version, p.getString(R.string.app_name), "1.0"),
                        ((TextView) p.requireView().findViewById(R.id.txtContent)).getText().toString()), h -> { }));
        // With languages en, es and fr set in the test body, the third radio button stands for
        // "fr", which must be returned.
        l.add(c("SettingVoicemailTranscription", SettingVoicemailTranscriptionDialogFragment.class,
                (fm, t) -> SettingVoicemailTranscriptionDialogFragment.show(fm, 5, t),
                p -> ((RadioGroup) p.requireView().findViewById(R.id.rgLanguages)).getChildAt(2).performClick(),
                h -> result(h, "arg_selected_language", "fr")));
        l.add(c("SubscriptionSetting", SubscriptionSettingDialogFragment.class, (fm, t) -> SubscriptionSettingDialogFragment.showDialog(fm),
                p -> text(p, R.string.zm_lbl_subscription_free), h -> { }));
        l.add(c("VanityURLModify", VanityURLModifyDialogFragment.class, (fm, t) -> VanityURLModifyDialogFragment.showDialog(fm, "old.name"),
                p -> edit(p, "my-room"), h -> assertEquals("my-room", PreferenceUtil.readStringValue("vanity_url", ""))));
        l.add(c("VideoAspectRatio", VideoAspectRatioDialogFragment.class, (fm, t) -> VideoAspectRatioDialogFragment.showDialog(fm, 5),
                p -> choose(p, 1), h -> assertEquals(1, RenderSettingUtils.getVideoAspectRatio())));
        l.add(c("VirtualBackgroundLifecycle", VirtualBackgroundLifecycleDialogFragment.class,
                (fm, t) -> VirtualBackgroundLifecycleDialogFragment.showDialog(fm, 5), p -> choose(p, 1),
                h -> assertEquals(1, ConfSettingsUtils.getVirtualBackgroundLifecycle())));
        // The reminder choice is stored under a key suffixed with the current user's key.
        l.add(c("ZmSelectMeetingReminder", ZmSelectMeetingReminderDialog.class, (fm, t) -> ZmSelectMeetingReminderDialog.launch(fm, 84),
                p -> choose(p, 2), h -> assertEquals(2, PreferenceUtil.readIntValue("meeting_reminder_action-" + MeetingReminderUtils.getUserKey(), 0))));
        return l;
    }

    private final Class<? extends Fragment> mClass;
    private final Open mOpen;
    private final Act mAct;
    private final Check mCheck;

    /**
     * name is accepted because the runner passes every column of a row; only the other four are
     * kept.
     */
    public SettingsTabletDialogsTest(String name, Class<? extends Fragment> cls, Open open, Act act, Check check) {
        mClass = cls;
        mOpen = open;
        mAct = act;
        mCheck = check;
    }

    @Test
    public void opensAsSizedDialogAndHandsItsResultOn() {
        // Shared state read by several rows: a signed-in account, one caller ID number, three
        // transcription languages and one exception group. It is set before the host starts so
        // that pages see it when they are created.
        LoginApp.getInstance().signIn(new UserAccount("uid-a", "https://a.example", 100));
        CmmSIPCallManager.getInstance().setCallerIdNumbers(Arrays.asList("+12025550100"));
        PbxSettingsHelper.setSupportedTranscriptionLanguages(Arrays.asList("en", "es", "fr"));
        PreferenceUtil.saveStringValue("mm_notification_exception_groups", "group-1");
        SettingsTestHost host = SettingsTestHost.start();

        mOpen.open(host.fm(), host.getFragmentResultTargetId());
        // The page is found by its row's class in the host's fragment manager and must be a
        // DialogFragment.
        DialogFragment page = (DialogFragment) SettingsTestHost.find(host.fm(), mClass);
        assertNotNull(page);
        Dialog dialog = page.getDialog();
        assertTrue(dialog.isShowing());
        View view = page.requireView();
        // The page's view must sit inside the dialog's own window, not in the host activity's
        // window.
        assertSame(dialog.getWindow().getDecorView(), view.getRootView());
        // Every dialog, SubscriptionSetting included, must carry the small padding at its bottom.
        assertEquals(page.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size), view.getPaddingBottom());
        // SubscriptionSetting is exempt from the AlertDialog and width checks; all other rows must
        // open as an AndroidX AlertDialog.
        if (!(page instanceof SubscriptionSettingDialogFragment)) {
            assertTrue(dialog instanceof AlertDialog);
            // The window width must be 70% of the display width, truncated to an int; for example
            // a display 1280 pixels wide gives 896.
            int expected = (int) (page.getResources().getDisplayMetrics().widthPixels * 0.7f);
            assertEquals(expected, dialog.getWindow().getAttributes().width);
        }

        mAct.act(page);
        // Runs the work posted by the action before the check looks for its outcome.
        ShadowLooper.idleMainLooper();
        mCheck.check(host);
        // Pages built on these three shared base types must remove themselves once the action is
        // done; other pages may stay open.
        if ((page instanceof com.belrozo.videobox.fragment.SettingChoiceFragment
                || page instanceof com.belrozo.videobox.fragment.SettingEditFragment
                || page instanceof com.belrozo.videobox.fragment.SelectCountryCodeFragment)) {
            assertFalse(page.isAdded());
        }
    }
}

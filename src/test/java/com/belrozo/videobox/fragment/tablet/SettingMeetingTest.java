/*
 * Opens the meeting settings page the way the app does, through SettingMeetingFragment.show on a
 * SettingsTestHost. The test then builds the started SimpleActivity itself from the recorded
 * intent and drives the page by clicking its option rows. Before opening, each test seeds the
 * stores the page reads: setting and preference helpers, policy and app-prop data, render and
 * conf-policy utilities, the Kubi manager and the messenger. Afterwards it checks both the marks
 * on screen and the values written back. Tablet-only parts run under an sw800dp qualifier, and the
 * page controller is kept so it can be paused, resumed and destroyed.
 */
package com.belrozo.videobox.fragment.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.fragment.SelectVideoAspectRatioFragment;
import com.belrozo.videobox.fragment.SettingMeetingPageFragment;
import com.belrozo.videobox.fragment.SettingsTestHost;
import com.belrozo.videobox.kubi.KubiDevice;
import com.belrozo.videobox.kubi.KubiDeviceManager;
import com.belrozo.videobox.kubi.SettingMeetingKubiItem;
import com.belrozo.videobox.fragment.tablet.settings.AutoConnectAudioDialogFragment;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.util.ConfAudioHelper;
import com.belrozo.videobox.util.ZMAppPropDataHelper;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import us.zoom.biz_wrraper.utils.ConfPolicyUtils;
import us.zoom.common.meeting.render.utils.RenderSettingUtils;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;

/** The meeting settings page, opened from its entry point. */
@RunWith(RobolectricTestRunner.class)
public class SettingMeetingTest {

    /**
     * Stays null until open runs, and closePage skips teardown in that case.
     */
    private ActivityController<SimpleActivity> mPage;

    @After
    public void closePage() {
        if (mPage != null) {
            mPage.pause().stop().destroy();
        }
    }

    private SimpleActivity open() {
        SettingsTestHost host = SettingsTestHost.start();
        SettingMeetingFragment.show(host);
        // Robolectric only records started activities, so the test builds the page from the
        // recorded intent.
        Intent next = shadowOf(host.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(SettingMeetingPageFragment.class.getName(), next.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        mPage = Robolectric.buildActivity(SimpleActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        return mPage.get();
    }

    private static boolean checked(SimpleActivity page, int id) {
        // The id must belong to a CheckedTextView.
        return ((CheckedTextView) page.findViewById(id)).isChecked();
    }

    private static void click(SimpleActivity page, int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void togglesShowTheStoresAndWriteThem() {
        PTSettingHelper.setAutoMuteMicEnabled(true);
        // Stores are seeded before open so the first render reads these values.
        PreferenceUtil.saveBooleanValue("show_timer_enabled", false);
        ZMPolicyDataHelper.getInstance().setBoolean(181, false);
        SimpleActivity page = open();
        assertTrue(checked(page, R.id.chkAutoMuteMic));
        assertFalse(checked(page, R.id.chkShowTimer));

        click(page, R.id.optionAutoMuteMic);
        assertFalse(PTSettingHelper.isAutoMuteMicEnabled());
        click(page, R.id.optionShowTimer);
        // Read with a default of false, so true proves the click wrote a value.
        assertTrue(PreferenceUtil.readBooleanValue("show_timer_enabled", false));
        click(page, R.id.optionMirrorEffect);
        // The mirror row writes policy 181 and 434 together.
        assertTrue(ZMPolicyDataHelper.getInstance().queryBooleanValue(181).getResult());
        assertTrue(ZMPolicyDataHelper.getInstance().queryBooleanValue(434).getResult());
        boolean preview = PTSettingHelper.isAlwaysShowVideoPreview();
        click(page, R.id.optionTurnOnVideoWithoutPreview);
        // The store flips while the box shows its opposite. With preview true before the click,
        // the store reads false afterwards and the box is checked.
        assertEquals(!preview, PTSettingHelper.isAlwaysShowVideoPreview());
        assertEquals(preview, checked(page, R.id.chkTurnOnVideoWithoutPreview));
        boolean captions = checked(page, R.id.chkAlwaysShowCaptions);
        click(page, R.id.optionAlwaysShowCaptions);
        // The captions box state before the click, inverted, is the value stored after it.
        assertEquals(!captions, ZMAppPropDataHelper.getInstance()
                .getBoolean("android.prop.key.meeting.cc.enable.always.show.captions").getResult());
        boolean tone = checked(page, R.id.chkMuteAudioTone);
        click(page, R.id.optionEnableMuteAudioTone);
        assertEquals(!tone, PTSettingHelper.isMuteAudioToneEnabled());
        // The tone row writes both the saved setting and the live audio helper.
        assertEquals(!tone, ConfAudioHelper.getInstance().isToneMuted());
        click(page, R.id.optionHDVideo);
        // Whatever the HD box shows after the click matches policy 152.
        assertEquals(checked(page, R.id.chkHDVideo), ZMPolicyDataHelper.getInstance().queryBooleanValue(152).getResult());
    }

    @Test
    public void phonePickerOpensItsPageAndTheSummaryShowsTheChoiceOnReturn() {
        // Ratio 0 is shown as the original option.
        RenderSettingUtils.setVideoAspectRatio(0);
        SimpleActivity page = open();
        TextView summary = page.findViewById(R.id.txtVideoAspectRatioSelection);
        assertEquals(page.getString(R.string.zm_lbl_video_aspect_ratio_original), summary.getText().toString());

        click(page, R.id.optionVideoAspectRatio);
        Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SelectVideoAspectRatioFragment.class.getName(), next.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        SimpleActivity picker = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        // Index 1 in the picker's radio group is the wide option, as the summary check below
        // shows.
        SettingsTestHost.choose(picker.getSupportFragmentManager().getFragments().get(0), 1);
        assertTrue(picker.isFinishing());
        // Results are not passed between activities built separately, so pausing and resuming the
        // page is what makes it re-read the ratio for the summary.
        mPage.pause().resume();

        assertEquals(page.getString(R.string.zm_lbl_video_aspect_ratio_wide), summary.getText().toString());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void tabletPickerIsADialogAndTheSummaryFollowsItsChoice() {
        ConfPolicyUtils.setAutoConnectAudio(ConfPolicyUtils.AUTO_CONNECT_NONE);
        SimpleActivity page = open();
        // On a tablet-width screen the picker opens as a dialog fragment under the page's own
        // manager, not as a new activity.
        click(page, R.id.optionAutoConnectAudio);
        AutoConnectAudioDialogFragment picker = SettingsTestHost.find(page.getSupportFragmentManager(),
                AutoConnectAudioDialogFragment.class);

        // The constant is used as the child position, so the group's order must match the
        // AUTO_CONNECT values.
        SettingsTestHost.choose(picker, ConfPolicyUtils.AUTO_CONNECT_VOIP);

        assertEquals(ConfPolicyUtils.AUTO_CONNECT_VOIP, ConfPolicyUtils.getAutoConnectAudio());
        assertEquals(page.getString(R.string.zm_lbl_auto_connect_audio_voip),
                ((TextView) page.findViewById(R.id.txtAutoConnectAudioSelection)).getText().toString());
    }

    private static void kubiReady(boolean grantBluetooth) {
        // Turns on the profile's Kubi flag and the BLE feature, grants location and, if asked,
        // Bluetooth scan and connect, and enables the adapter. The preference is reset to false
        // and the service stopped so each test starts with Kubi off.
        Application app = RuntimeEnvironment.getApplication();
        ZmPTApp.getInstance().getUserApp().getUserProfile().setKubiFeatureEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (grantBluetooth) {
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PreferenceUtil.saveBooleanValue("enable_kubi_device", false);
        KubiDeviceManager.getInstance(app).stopKubiService();
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void kubiScanConnectsTheStrongestRobotAndATapConnectsAnother() {
        kubiReady(true);
        // Signal strength is in dBm, where -55 is stronger than -70.
        KubiDevice near = new KubiDevice("Kubi Near", "00:11", -55);
        KubiDevice far = new KubiDevice("Kubi Far", "00:22", -70);
        KubiDeviceManager manager = KubiDeviceManager.getInstance(RuntimeEnvironment.getApplication());
        // far goes in first, so insertion order is not what puts near on top.
        manager.putDeviceInRange(far);
        manager.putDeviceInRange(near);
        SimpleActivity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.panelEnableKubiRobot).getVisibility());

        click(page, R.id.optionEnableKubiRobot);
        // Advances the looper clock three seconds so work posted up to that far ahead runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertTrue(checked(page, R.id.chkEnableKubiRobot));
        ViewGroup rows = page.findViewById(R.id.panelKubisContainer);
        assertEquals(2, rows.getChildCount());
        SettingMeetingKubiItem first = (SettingMeetingKubiItem) rows.getChildAt(0);
        assertEquals(near, first.getKubiDevice());
        // near holds the first row with status 2, and far follows it.
        assertEquals(2, first.getKubiStatus());

        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the tap, the tapped robot, far, takes the first row.
        assertEquals(far, ((SettingMeetingKubiItem) rows.getChildAt(0)).getKubiDevice());
        click(page, R.id.optionEnableKubiRobot);
        // Read with a default of true, so false proves a stored off value.
        assertFalse(PreferenceUtil.readBooleanValue("enable_kubi_device", true));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void grantingBothBluetoothPermissionsTurnsKubiOnOnce() {
        kubiReady(false);
        SimpleActivity page = open();
        click(page, R.id.optionEnableKubiRobot);
        // Without scan and connect permissions, the click leaves Kubi off.
        assertFalse(checked(page, R.id.chkEnableKubiRobot));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        // Robolectric shows no permission prompt, so the test grants both in the shadow and calls
        // the page fragment's callback itself with both granted.
        page.getSupportFragmentManager().getFragments().get(0).onRequestPermissionsResult(1016,
                new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        assertTrue(checked(page, R.id.chkEnableKubiRobot));
        assertTrue(PreferenceUtil.readBooleanValue("enable_kubi_device", false));
    }

    @Test
    public void chatNotificationsChooseWhenAndOpenSystemSettingsWhenOff() {
        // Chat option 2 is set before opening; with it, the chat section and the when-to-notify
        // panel are visible.
        ZimMsgModule.getInstance().getZoomMessenger().setIMChatOption(2);
        SimpleActivity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.chatSetting).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.panelNotificationWhen).getVisibility());

        click(page, R.id.panelNotificationIdle);
        // Idle stores 2 and instant stores 1 at index 2 of the block-all settings, and only the
        // chosen row shows its image.
        assertEquals(2, ZimMsgModule.getInstance().getZoomMessenger().getNotificationSettingMgr().getBlockAllSettings()[2]);
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgNotificationIdle).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.imgNotificationInstant).getVisibility());
        click(page, R.id.panelNotificationInstant);
        assertEquals(1, ZimMsgModule.getInstance().getZoomMessenger().getNotificationSettingMgr().getBlockAllSettings()[2]);

        NotificationManager nm = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        // Pausing and resuming makes the page check the notification state again.
        mPage.pause().resume();
        assertEquals(View.VISIBLE, page.findViewById(R.id.panelTurnOnNotification).getVisibility());
        click(page, R.id.btnTurnOnNotification);
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The button opens the system app-details screen for this package through a package: URI.
        assertEquals("package:" + page.getPackageName(), settings.getDataString());
    }
}

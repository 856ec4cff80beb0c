/*
 * Builds the meeting settings screen and keeps each on-screen switch in step with where its value
 * is stored: local preferences, PTSettingHelper, app properties or numbered policy values.
 * onCreateView inflates the layout, sets each checkbox from its stored value, routes every row
 * click to onClick, and then hands over to the subclass hook refreshMeetingSettingsItems. Each
 * toggle flips its checkbox and writes the new value back, while picker rows open a separate
 * chooser whose summary text is refreshed on resume or, on tablets, when a shared view model
 * reports a change. Between onResume and onPause the fragment also listens for bluetooth and kubi
 * broadcasts to scan for kubi devices, list them and connect to one, either automatically by
 * signal strength or when a row is tapped.
 */
package com.belrozo.videobox.fragment.tablet;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.UserProfileUtils;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.ConfFeatureHelper;
import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.common.user.PTSettingHelperProvider;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.conference.helper.PipModeHelper;
import com.belrozo.videobox.fragment.FragmentRouteHelper;
import com.belrozo.videobox.fragment.SelectAutoConnectAudioFragment;
import com.belrozo.videobox.fragment.SelectJoinRoomMethodFragment;
import com.belrozo.videobox.fragment.SelectReactionSkinToneFragment;
import com.belrozo.videobox.fragment.SelectVideoAspectRatioFragment;
import com.belrozo.videobox.fragment.SelectVirtualBackgroundLifecycleFragment;
import com.belrozo.videobox.fragment.SettingMeetingPageFragment;
import com.belrozo.videobox.fragment.VideoAdvancedSettingsFragment;
import com.belrozo.videobox.fragment.ZmSelectMeetingReminderFragment;
import com.belrozo.videobox.fragment.tablet.settings.AutoConnectAudioDialogFragment;
import com.belrozo.videobox.fragment.tablet.settings.EmojiReactionSkinToneDialog;
import com.belrozo.videobox.fragment.tablet.settings.MeetingVideoSettingAdvancedDialogFragment;
import com.belrozo.videobox.fragment.tablet.settings.VideoAspectRatioDialogFragment;
import com.belrozo.videobox.fragment.tablet.settings.VirtualBackgroundLifecycleDialogFragment;
import com.belrozo.videobox.fragment.tablet.settings.ZmSelectMeetingReminderDialog;
import com.belrozo.videobox.kubi.IKubiService;
import com.belrozo.videobox.kubi.KubiDevice;
import com.belrozo.videobox.kubi.KubiDeviceManager;
import com.belrozo.videobox.kubi.SettingMeetingKubiItem;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.util.ConfAudioHelper;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.util.ZMAppPropDataHelper;
import com.belrozo.videobox.util.ZMPolicyDataHelper;
import com.belrozo.videobox.utils.ConfSettingsUtils;
import com.belrozo.videobox.utils.meeting.MeetingReminderUtils;
import com.belrozo.videobox.zr.util.ZmZRUtil;

import java.util.ArrayList;

import us.belrozo.mdm.ZmMdmPolicyBinder;
import us.zoom.biz_wrraper.utils.ConfPolicyUtils;
import us.zoom.common.meeting.render.utils.RenderSettingUtils;
import us.zoom.common.render.RenderStateNotifier;
import us.zoom.core.event.EventTask;
import us.zoom.core.event.EventUIElement;
import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmExceptionReporter;
import us.zoom.libtools.utils.ZmIntentUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmPermissionUtils;
import us.zoom.libtools.utils.ZmReceiverUtils;
import us.zoom.libtools.utils.ZmSystemSettingsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.fragment.FragmentResultHelper;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.utils.ZmPermissionUIUtils;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zimmsg.navigation.ZmMsgNavigation;
import us.zoom.zimmsg.viewmodel.ZmSettingsViewModel;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * Abstract base for the meeting settings page; subclasses only supply refreshMeetingSettingsItems,
 * which runs once every view field below has been bound.
 */
public abstract class SettingMeetingFragment extends ZMDialogFragment
        implements View.OnClickListener, KubiDeviceManager.Listener {
    private static final String TAG = "SettingMeetingFragment";

    /**
     * Argument key; when true, the close button is shown instead of the back button.
     */
    public static final String SHOW_AS_DIALOG = "show_as_dialog";

    /**
     * Request codes given to pickers, permission requests and the bluetooth-enable activity.
     * onActivityResult reacts only to REQUEST_BLUETOOTH_ENABLE, and handlePermissionResult reacts
     * only to the location and bluetooth permission codes.
     */
    private static final int REQUEST_JOIN_ROOM_METHOD = 1015;
    private static final int REQUEST_BLUETOOTH_PERMISSION = 1016;
    private static final int REQUEST_BLUETOOTH_ENABLE = 1017;
    private static final int REQUEST_LOCATION_PERMISSION = 1018;
    private static final int REQUEST_AUTO_CONNECT_AUDIO = 1020;
    private static final int REQUEST_REACTION_SKIN_TONE = 1021;
    private static final int REQUEST_VIDEO_ASPECT_RATIO = 1022;
    private static final int REQUEST_VIRTUAL_BACKGROUND = 1023;
    private static final int REQUEST_MEETING_REMINDER = 84;

    /**
     * Bound to the looper of the thread that constructs the fragment. It runs the delayed rescan
     * and auto-connect callbacks and is passed as the scheduler when the kubi receiver is
     * registered; onDestroyView clears everything still pending on it.
     */
    private Handler handler = new Handler();

    @Nullable
    private ImageButton btnBack;

    @Nullable
    private Button btnClose;

    @Nullable
    private View chatSetting;

    @Nullable
    private CheckedTextView chkAlwaysShowCaptions;

    @Nullable
    private CheckedTextView chkAutoMuteMic;

    @Nullable
    private CheckedTextView chkEnableKubiRobot;

    @Nullable
    private CheckedTextView chkMeetingControl;

    @Nullable
    private CheckedTextView chkMirrorEffect;

    @Nullable
    private CheckedTextView chkMuteAudioTone;

    @Nullable
    private CheckedTextView chkHDVideo;

    @Nullable
    private CheckedTextView chkShowAvatarInmeetingChat;

    @Nullable
    private CheckedTextView chkTurnOnAutoCopyMeetingLink;

    /**
     * Protected, unlike the other views, so subclasses can reach it.
     */
    protected View driveModeView;
    private View animatedReactionModeView;

    @Nullable
    private CheckedTextView chkDriveMode;

    @Nullable
    private CheckedTextView chkAnimatedReaction;

    @Nullable
    private CheckedTextView chkShowNoVideo;

    @Nullable
    private CheckedTextView chkShowJoinLeaveTip;

    @Nullable
    private CheckedTextView chkNotOpenCamera;

    @Nullable
    private CheckedTextView chkPip;

    @Nullable
    private CheckedTextView chkShowTimer;

    private View categoryVirtualBackground;

    @Nullable
    private View optionAutoMuteMic;

    @Nullable
    private View optionMeetingControls;

    @Nullable
    private View optionMuteAudioTone;

    @Nullable
    private View optionMeetingReminder;

    @Nullable
    private View optionJoinRoomMethod;

    @Nullable
    private View optionAlwaysShowCaptions;

    @Nullable
    private View optionNotOpenCamera;

    @Nullable
    private View optionShowNoVideo;

    @Nullable
    private View optionShowJoinLeaveTip;

    @Nullable
    private View optionMirrorEffect;

    @Nullable
    private View optionTurnOnVideoWithoutPreview;

    @Nullable
    private View optionTurnOnAutoCopyMeetingLink;

    @Nullable
    private View optionAutoConnectAudio;

    @Nullable
    private View optionVideoAspectRatio;

    @Nullable
    private View optionVirtualBackgroundLifecycle;

    @Nullable
    private View optionEnableKubiRobot;

    @Nullable
    private View optionShowTimer;

    @Nullable
    private View optionDriveMode;

    @Nullable
    private View optionHDVideo;

    @Nullable
    private View optionPip;

    @Nullable
    private View optionAnimatedReaction;

    @Nullable
    private View optionShowAvatarInmeetingChat;

    @Nullable
    private View optionReactionSkinTone;

    @Nullable
    private View optionAdvance;

    @Nullable
    private View optionEnableAskLeaving;

    @Nullable
    private CheckedTextView chkEnableAskLeave;

    @Nullable
    private CheckedTextView chkTurnOnVideoWithoutPreview;

    @Nullable
    private ZMCommonTextView txtMeetingReminderSelection;

    @Nullable
    private ZMCommonTextView txtJoinRoomMethod;

    @Nullable
    private TextView txtAutoConnectAudioSelection;

    @Nullable
    private TextView txtVideoAspectRatioSelection;

    @Nullable
    private TextView txtVirtualBackgroundLifecycleSelection;

    @Nullable
    private View panelEnableKubiRobot;

    @Nullable
    private View panelAvailableKubis;

    @Nullable
    private View progressScanKubi;

    @Nullable
    private View panelTurnOnNotification;

    @Nullable
    private View panelNotificationWhen;

    @Nullable
    private View panelMessageNotificationSettings;

    @Nullable
    private ImageView imgNotificationInstant;

    @Nullable
    private ImageView imgNotificationIdle;

    @Nullable
    private ViewGroup panelKubisContainer;

    /**
     * Most recent result of a kubi scan-complete broadcast. It is null until a scan reports back
     * and is set to null again when bluetooth turns off or kubi support is switched off;
     * refreshKubiList and autoConnectKubi both read it.
     */
    @Nullable
    private ArrayList<KubiDevice> kubiDevices;

    /**
     * Created and registered only while null, so repeated onResume calls never register a second
     * receiver; unregisterKubiReceiver sets it back to null.
     */
    @Nullable
    private BroadcastReceiver kubiReceiver;

    /**
     * Same create-once pattern as kubiReceiver, paired with registerBluetoothReceiver and
     * unregisterBluetoothReceiver.
     */
    @Nullable
    private BroadcastReceiver bluetoothReceiver;

    /**
     * Added in onResume and removed in onPause, so the virtual background category is shown or
     * hidden again whenever render state changes while the page is visible.
     */
    private RenderStateNotifier.Listener renderStateListener = new RenderStateNotifier.Listener() {
        @Override
        public void onStateChanged() {
            refreshVBSettingVisibility();
        }
    };

    /**
     * Only the bluetooth-enable request is handled. When the user accepts, the scan starts with
     * promptBluetooth false so the user is not asked a second time.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BLUETOOTH_ENABLE:
                if (resultCode == FragmentActivity.RESULT_OK) {
                    // Start bluetooth scan
                    scanForKubis(false);
                }
                break;
        }
    }

    /**
     * Single dispatcher for every row that onCreateView wires to this listener. A new row needs
     * both a setOnClickListener(this) call there and a branch here, or its clicks are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            closeSettings();
        } else if (id == R.id.optionAutoMuteMic) {
            toggleAutoMuteMic();
        } else if (id == R.id.optionEnableMuteAudioTone) {
            toggleMuteAudioTone();
        } else if (id == R.id.optionNotOpenCamera) {
            toggleNotOpenCamera();
        } else if (id == R.id.optionMirrorEffect) {
            toggleMirrorEffect();
        } else if (id == R.id.optionEnableKubiRobot) {
            toggleKubiRobot();
        } else if (id == R.id.optionShowTimer) {
            toggleShowTimer();
        } else if (id == R.id.optionDriveMode) {
            toggleDriveMode();
        } else if (id == R.id.optionAnimatedReaction) {
            toggleAnimatedReaction();
        } else if (id == R.id.optionHDVideo) {
            toggleHDVideo();
        } else if (id == R.id.optionPip) {
            togglePip();
        } else if (id == R.id.optionTurnOnVideoWithoutPreview) {
            toggleVideoWithoutPreview();
        } else if (id == R.id.optionAutoConnectAudio) {
            onClickAutoConnectAudio();
        } else if (id == R.id.optionVideoAspectRatio) {
            onClickVideoAspectRatio();
        } else if (id == R.id.optionVirtualBackgroundLifecycle) {
            onClickVirtualBackgroundLifecycle();
        } else if (id == R.id.optionTurnOnAutoCopyMeetingLink) {
            toggleAutoCopyMeetingLink();
        } else if (id == R.id.optionShowNoVideo) {
            toggleShowNoVideo();
        } else if (id == R.id.optionShowJoinLeaveTip) {
            toggleJoinLeaveTip();
        } else if (id == R.id.optionReactionSkinTone) {
            onClickReactionSkinTone();
        } else if (id == R.id.optionAdvance) {
            onClickVideoAdvanced();
        } else if (id == R.id.optionEnableAskLeaving) {
            toggleAskLeave();
        } else if (id == R.id.optionMeetingControls) {
            toggleMeetingControls();
        } else if (id == R.id.optionShowAvatarInmeetingChat) {
            toggleAvatarInMeetingChat();
        } else if (id == R.id.btnClose) {
            finishSettings();
        } else if (id == R.id.btnTurnOnNotification) {
            onClickTurnOnNotification();
        } else if (id == R.id.panelNotificationInstant) {
            applyNotificationInstant();
        } else if (id == R.id.panelNotificationIdle) {
            applyNotificationIdle();
        } else if (id == R.id.message_notification_settings) {
            onClickMessageNotificationSettings();
        } else if (id == R.id.optionMeetingReminder) {
            onClickMeetingReminder();
        } else if (id == R.id.optionJoinRoomMethod) {
            onClickJoinRoomMethod();
        } else if (id == R.id.optionAlwaysShowCaptions) {
            toggleAlwaysShowCaptions();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same result target id is passed to the tablet auto-connect-audio picker in
        // onClickAutoConnectAudio.
        FragmentResultHelper.register(this, getFragmentResultTargetId());
    }

    /**
     * Binds every row and checkbox, seeds values, wires clicks, and then hides or restyles parts
     * of the page for kubi support, dialog mode, OS level and tablet layout before calling the
     * subclass hook.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the container's layout params are not applied to the root
        // view here.
        View v = inflater.inflate(R.layout.zm_setting_meeting, null);
        btnBack = v.findViewById(R.id.btnBack);
        btnClose = v.findViewById(R.id.btnClose);
        chkAutoMuteMic = v.findViewById(R.id.chkAutoMuteMic);
        chkMuteAudioTone = v.findViewById(R.id.chkMuteAudioTone);
        chkNotOpenCamera = v.findViewById(R.id.chkNotOpenCamera);
        chkMirrorEffect = v.findViewById(R.id.chkMirrorEffect);
        panelEnableKubiRobot = v.findViewById(R.id.panelEnableKubiRobot);
        chkEnableKubiRobot = v.findViewById(R.id.chkEnableKubiRobot);
        chkShowTimer = v.findViewById(R.id.chkShowTimer);
        chkDriveMode = v.findViewById(R.id.chkDriveMode);
        chkAnimatedReaction = v.findViewById(R.id.chkAnimatedReaction);
        chkHDVideo = v.findViewById(R.id.chkHDVideo);
        chkPip = v.findViewById(R.id.chkPip);
        chkShowNoVideo = v.findViewById(R.id.chkShowNoVideo);
        chkShowJoinLeaveTip = v.findViewById(R.id.chkShowJoinLeaveTip);
        chkMeetingControl = v.findViewById(R.id.chkMeetingControl);
        optionAutoMuteMic = v.findViewById(R.id.optionAutoMuteMic);
        optionMuteAudioTone = v.findViewById(R.id.optionEnableMuteAudioTone);
        optionNotOpenCamera = v.findViewById(R.id.optionNotOpenCamera);
        optionMirrorEffect = v.findViewById(R.id.optionMirrorEffect);
        optionEnableKubiRobot = v.findViewById(R.id.optionEnableKubiRobot);
        optionShowTimer = v.findViewById(R.id.optionShowTimer);
        optionHDVideo = v.findViewById(R.id.optionHDVideo);
        optionPip = v.findViewById(R.id.optionPip);
        optionDriveMode = v.findViewById(R.id.optionDriveMode);
        optionAnimatedReaction = v.findViewById(R.id.optionAnimatedReaction);
        driveModeView = v.findViewById(R.id.driveModeView);
        animatedReactionModeView = v.findViewById(R.id.animatedReactionModeView);
        optionAutoConnectAudio = v.findViewById(R.id.optionAutoConnectAudio);
        optionVideoAspectRatio = v.findViewById(R.id.optionVideoAspectRatio);
        optionVirtualBackgroundLifecycle = v.findViewById(R.id.optionVirtualBackgroundLifecycle);
        optionShowNoVideo = v.findViewById(R.id.optionShowNoVideo);
        optionShowJoinLeaveTip = v.findViewById(R.id.optionShowJoinLeaveTip);
        optionReactionSkinTone = v.findViewById(R.id.optionReactionSkinTone);
        txtAutoConnectAudioSelection = v.findViewById(R.id.txtAutoConnectAudioSelection);
        txtVideoAspectRatioSelection = v.findViewById(R.id.txtVideoAspectRatioSelection);
        optionAdvance = v.findViewById(R.id.optionAdvance);
        txtVirtualBackgroundLifecycleSelection =
                v.findViewById(R.id.txtVirtualBackgroundLifecycleSelection);
        panelAvailableKubis = v.findViewById(R.id.panelAvailableKubis);
        optionTurnOnVideoWithoutPreview = v.findViewById(R.id.optionTurnOnVideoWithoutPreview);
        chkTurnOnVideoWithoutPreview = v.findViewById(R.id.chkTurnOnVideoWithoutPreview);
        optionTurnOnAutoCopyMeetingLink = v.findViewById(R.id.optionTurnOnAutoCopyMeetingLink);
        chkTurnOnAutoCopyMeetingLink = v.findViewById(R.id.chkTurnOnAutoCopyMeetingLink);
        txtMeetingReminderSelection = v.findViewById(R.id.txtMeetingReminderSelection);
        txtJoinRoomMethod = v.findViewById(R.id.txtOptionJoinRoomMethod);
        optionMeetingReminder = v.findViewById(R.id.optionMeetingReminder);
        optionJoinRoomMethod = v.findViewById(R.id.optionJoinRoomMethod);
        optionAlwaysShowCaptions = v.findViewById(R.id.optionAlwaysShowCaptions);
        // Views that are dereferenced without a null check in this method must exist in every
        // layout variant; only the PiP, animated reaction, avatar, reminder and join-method views
        // are checked for null.
        optionAlwaysShowCaptions.setOnClickListener(this);
        chkAlwaysShowCaptions = v.findViewById(R.id.chkAlwaysShowCaptions);
        // The captions flag lives under an app property key rather than in PTSettingHelper or
        // PreferenceUtil, and toggleAlwaysShowCaptions writes that same key.
        chkAlwaysShowCaptions.setChecked(ZMAppPropDataHelper.getInstance()
                .getBoolean("android.prop.key.meeting.cc.enable.always.show.captions").getResult());

        optionEnableAskLeaving = v.findViewById(R.id.optionEnableAskLeaving);
        optionMeetingControls = v.findViewById(R.id.optionMeetingControls);
        chkEnableAskLeave = v.findViewById(R.id.chkEnableAskLeave);
        progressScanKubi = v.findViewById(R.id.progressScanKubi);
        panelKubisContainer = v.findViewById(R.id.panelKubisContainer);
        categoryVirtualBackground = v.findViewById(R.id.category_virtual_background);
        chkAutoMuteMic.setChecked(PTSettingHelper.isAutoMuteMicEnabled());
        chkMuteAudioTone.setChecked(PTSettingHelper.isMuteAudioToneEnabled());
        chkEnableKubiRobot.setChecked(isKubiEnabled());
        // The defaults only matter before the user has changed anything: the timer starts off,
        // while drive mode and ask-before-leaving start on. The toggle methods write these same
        // keys back.
        chkShowTimer.setChecked(PreferenceUtil.readBooleanValue("show_timer_enabled", false));
        chkDriveMode.setChecked(PreferenceUtil.readBooleanValue("drive_mode_enabled", true));
        chkEnableAskLeave.setChecked(PreferenceUtil.readBooleanValue("ask_leave_enabled", true));
        // The checkbox shows the inverse of the stored flag, so it is checked when
        // isAlwaysShowVideoPreview returns false; toggleVideoWithoutPreview writes the inverse
        // back.
        chkTurnOnVideoWithoutPreview.setChecked(!PTSettingHelper.isAlwaysShowVideoPreview());
        chkTurnOnAutoCopyMeetingLink.setChecked(ZmMdmPolicyBinder.isAutoCopyMeetingLinkEnabled());
        if (chkPip != null) {
            // PiP defaults to on, matching the default read in togglePip's key.
            chkPip.setChecked(PreferenceUtil.readBooleanValue("PIP_mode_enabled", true));
        }
        optionEnableAskLeaving.setOnClickListener(this);
        optionMeetingControls.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        optionAutoMuteMic.setOnClickListener(this);
        optionMuteAudioTone.setOnClickListener(this);
        optionNotOpenCamera.setOnClickListener(this);
        optionMirrorEffect.setOnClickListener(this);
        optionEnableKubiRobot.setOnClickListener(this);
        optionShowTimer.setOnClickListener(this);
        optionDriveMode.setOnClickListener(this);
        optionHDVideo.setOnClickListener(this);
        if (optionAnimatedReaction != null) {
            optionAnimatedReaction.setOnClickListener(this);
        }
        if (optionPip != null) {
            optionPip.setOnClickListener(this);
        }
        optionTurnOnVideoWithoutPreview.setOnClickListener(this);
        optionTurnOnAutoCopyMeetingLink.setOnClickListener(this);
        optionAutoConnectAudio.setOnClickListener(this);
        optionVideoAspectRatio.setOnClickListener(this);
        optionVirtualBackgroundLifecycle.setOnClickListener(this);
        optionShowNoVideo.setOnClickListener(this);
        optionShowJoinLeaveTip.setOnClickListener(this);
        optionReactionSkinTone.setOnClickListener(this);
        optionAdvance.setOnClickListener(this);

        // The kubi panel is hidden when isKubiSupported is false, and onResume then also skips
        // registering the kubi and bluetooth receivers.
        if (!isKubiSupported()) {
            panelEnableKubiRobot.setVisibility(View.GONE);
        }
        chatSetting = v.findViewById(R.id.chatSetting);
        panelTurnOnNotification = v.findViewById(R.id.panelTurnOnNotification);
        panelNotificationWhen = v.findViewById(R.id.panelNotificationWhen);
        imgNotificationInstant = v.findViewById(R.id.imgNotificationInstant);
        imgNotificationIdle = v.findViewById(R.id.imgNotificationIdle);
        panelMessageNotificationSettings = v.findViewById(R.id.panelMessageNotificationSettings);
        v.findViewById(R.id.btnTurnOnNotification).setOnClickListener(this);
        v.findViewById(R.id.panelNotificationInstant).setOnClickListener(this);
        v.findViewById(R.id.panelNotificationIdle).setOnClickListener(this);
        v.findViewById(R.id.message_notification_settings).setOnClickListener(this);

        optionShowAvatarInmeetingChat = v.findViewById(R.id.optionShowAvatarInmeetingChat);
        chkShowAvatarInmeetingChat = v.findViewById(R.id.chkShowAvatarInmeetingChat);

        if (optionShowAvatarInmeetingChat != null) {
            optionShowAvatarInmeetingChat.setOnClickListener(this);
        }

        if (optionMeetingReminder != null) {
            optionMeetingReminder.setOnClickListener(this);
        }

        if (optionJoinRoomMethod != null) {
            optionJoinRoomMethod.setOnClickListener(this);
        }

        // With no arguments, or with the flag false, the back button stays and the close button
        // keeps whatever visibility the layout gives it.
        Bundle args = getArguments();
        if (args != null) {
            boolean showAsDialog = args.getBoolean(SHOW_AS_DIALOG);
            if (showAsDialog) {
                btnBack.setVisibility(View.GONE);
                btnClose.setVisibility(View.VISIBLE);
            }
        }
        // The row is shown only from Android O upward, because onClickMessageNotificationSettings
        // does nothing below that level.
        if (ZmOsUtils.isAtLeastO()) {
            panelMessageNotificationSettings.setVisibility(View.VISIBLE);
        } else {
            panelMessageNotificationSettings.setVisibility(View.GONE);
        }

        // On the tablet layout the title bar switches to a white background, primary text color
        // and the tablet back icon; the phone styling comes from the layout.
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            v.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            TextView textView = v.findViewById(R.id.txtTitle);
            textView.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            btnBack.setImageDrawable(getResources().getDrawable(R.drawable.zm_ic_back_tablet));
        }

        if (animatedReactionModeView != null) {
            // The row needs both the feature check and the setting-visibility check to pass, and
            // the policy binding is applied only when the row is shown.
            if (ConfFeatureHelper.isAnimatedReactionSupported() && PTSettingHelper.isAnimatedReactionSettingVisible()) {
                ZmMdmPolicyBinder.bindAnimatedReaction(chkAnimatedReaction, optionAnimatedReaction);
                animatedReactionModeView.setVisibility(View.VISIBLE);
            } else {
                animatedReactionModeView.setVisibility(View.GONE);
            }
        }

        // Apart from auto-copy, which was also set earlier, these checkboxes get no setChecked
        // call in this method, so the state they show on open is left to these binder calls and
        // the layout.
        ZmMdmPolicyBinder.bindNotOpenCamera(chkNotOpenCamera, optionNotOpenCamera);
        ZmMdmPolicyBinder.bindShowNoVideo(chkShowNoVideo, optionShowNoVideo);
        ZmMdmPolicyBinder.bindShowJoinLeaveTip(chkShowJoinLeaveTip, optionShowJoinLeaveTip);
        ZmMdmPolicyBinder.bindMeetingControls(chkMeetingControl, optionMeetingControls);
        ZmMdmPolicyBinder.bindMirrorEffect(chkMirrorEffect, optionMirrorEffect);
        ZmMdmPolicyBinder.bindHDVideo(chkHDVideo, optionHDVideo);
        ZmMdmPolicyBinder.bindShowAvatarInMeetingChat(chkShowAvatarInmeetingChat, optionShowAvatarInmeetingChat);
        ZmMdmPolicyBinder.bindAutoCopyMeetingLink(chkTurnOnAutoCopyMeetingLink, optionTurnOnAutoCopyMeetingLink);

        // Runs last so the subclass finds every field already bound and every listener already
        // set.
        refreshMeetingSettingsItems();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending delayed rescan or auto-connect callback so none of them runs against
        // views that no longer exist.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Listener callback, active only between onResume and onPause. Once the service is up, a scan
     * starts and asks the user to turn on bluetooth if it is off.
     */
    @Override
    public void onKubiServiceConnected(IKubiService kubiService) {
        // Automatically scan for kubis
        scanForKubis(true);
    }

    @Override
    public void onKubiServiceDisconnected() {
    }

    /**
     * Undoes onResume's registrations: the kubi listener, both broadcast receivers and the render
     * state listener.
     */
    @Override
    public void onPause() {
        super.onPause();

        KubiDeviceManager kubiManager = KubiDeviceManager.getInstance(getActivity());
        if (kubiManager != null) {
            kubiManager.removeListener(this);
        }

        unregisterKubiReceiver();
        unregisterBluetoothReceiver();

        RenderStateNotifier.getInstance().removeListener(renderStateListener);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The handling is posted as an event task instead of running inline. The task receives an
        // EventUIElement and forwards to handlePermissionResult only when that element is a
        // SettingMeetingFragment.
        getNonNullEventTaskManagerOrThrowException().postTask(new EventTask() {
            @Override
            public void run(@NonNull EventUIElement event) {
                if (event instanceof SettingMeetingFragment) {
                    ((SettingMeetingFragment)event)
                            .handlePermissionResult(requestCode, permissions, grantResults);
                }
            }
        });
    }

    /**
     * Listeners and receivers are registered before any scan starts, so connection and
     * scan-complete events from that scan reach this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();

        RenderStateNotifier.getInstance().addListener(renderStateListener);

        PTUI.getInstance().checkStartKubiService();
        KubiDeviceManager kubiManager = KubiDeviceManager.getInstance(getActivity());
        if (kubiManager != null) {
            kubiManager.addListener(this);
        }

        if (isKubiSupported()) {
            registerKubiReceiver();
            registerBluetoothReceiver();
        }

        // The device panel is hidden on every resume and only becomes visible again when
        // refreshKubiScanState actually starts a scan.
        panelAvailableKubis.setVisibility(View.GONE);
        if (isKubiEnabled()) {
            // Show kubis for this account
            refreshKubiList();
            // Start scan
            scanForKubis(true);
        }

        // Rereads every summary and visibility on each resume, so choices made in phone pickers,
        // or in system notification settings, show up on return.
        refreshSettingSummaries();
        refreshVBSettingVisibility();
        refreshHDVideoSettingVisibility();
        refreshChatSettingVisibility();
        refreshNotificationSettings();
        refreshPipVisibility();
        refreshMeetingReminderSelection();
        refreshJoinRoomMethod();
    }

    /**
     * Only on the tablet layout, pickers report through a view model scoped to the activity, and
     * this observer refreshes the summary rows whenever that view model signals a change.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            // NewInstanceFactory scoped to the activity means every fragment in that activity
            // receives the same ZmSettingsViewModel instance.
            ViewModelProvider provider = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory());
            ZmSettingsViewModel settingsViewModel = provider.get(ZmSettingsViewModel.class);
            settingsViewModel.getSettingsChanged().observe(getViewLifecycleOwner(), valueUpdate -> {
                refreshSettingSummaries();
                refreshMeetingReminderSelection();
                refreshJoinRoomMethod();
            });
        }
    }

    /**
     * Reacts only to ACTION_STATE_CHANGED. STATE_OFF forgets the scanned devices and hides the
     * panel, STATE_ON rescans without prompting, and intermediate states, or a missing extra that
     * falls back to ERROR, are ignored.
     */
    private void handleBluetoothStateChanged(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (!action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            return;
        }

        int state;
        state =
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                if (isKubiEnabled()) {
                    kubiDevices = null;

                    panelAvailableKubis.setVisibility(View.GONE);
                }
                break;
            case BluetoothAdapter.STATE_ON:
                if (isKubiEnabled()) {
                    scanForKubis(false);
                }
                break;
        }
    }

    /**
     * Returns the device with the highest RSSI, or null for a null, empty or all-null list.
     * Because only a strictly greater value wins, ties keep the earlier device: for RSSIs -70,
     * -55, -55 the second device is chosen.
     */
    @Nullable
    private KubiDevice pickStrongestKubi(
            @Nullable ArrayList<KubiDevice> kubiDevices) {
        if (kubiDevices == null) {
            return null;
        }

        KubiDevice result = null;
        int strongestRssi = Integer.MIN_VALUE;
        for (KubiDevice kubiDevice : kubiDevices) {
            if (kubiDevice == null) {
                continue;
            }

            int rssi = kubiDevice.getRssi();
            if (strongestRssi < rssi) {
                result = kubiDevice;
                strongestRssi = rssi;
            }
        }
        return result;
    }

    @Nullable
    private SettingMeetingKubiItem findKubiItem(@Nullable KubiDevice kubiDevice) {
        if (kubiDevice == null) {
            return null;
        }

        int count = panelKubisContainer.getChildCount();
        for (int i = 0; i < count; ++i) {
            // The cast holds because refreshKubiList only ever adds SettingMeetingKubiItem
            // children to this container.
            SettingMeetingKubiItem kubiItem = (SettingMeetingKubiItem) panelKubisContainer.getChildAt(i);
            if (kubiItem == null) {
                continue;
            }

            if (kubiDevice.equals(kubiItem.getKubiDevice())) {
                return kubiItem;
            }
        }
        return null;
    }

    /**
     * Asks the kubi service to connect and updates row states. It does nothing when the manager or
     * service is missing, and item may be null when auto-connect finds no row for the device.
     */
    protected void connectKubi(@Nullable SettingMeetingKubiItem item, @NonNull KubiDevice kubiDevice) {
        KubiDeviceManager kubiManager = KubiDeviceManager.getInstance(getActivity());
        if (kubiManager == null) {
            return;
        }

        IKubiService kubiService = kubiManager.getKubiService();
        if (null == kubiService) {
            return;
        }

        try {
            kubiService.connectDevice(kubiDevice);

            if (item != null) {
                // The chosen row is marked with status 1.
                item.setKubiStatus(1);
            }
            // If the service still reports a connected device, that device's row goes back to
            // status 0. The whole list is rebuilt later, when a connection-status broadcast
            // arrives.
            KubiDevice connectedKubi = getConnectedKubi();
            if (connectedKubi != null) {
                item = findKubiItem(connectedKubi);
                if (item != null) {
                    item.setKubiStatus(0);
                }
            }
        } catch (RemoteException e) {
            LogHelper.error(TAG, e, null);
        }
    }

    @NonNull
    private SettingMeetingKubiItem createKubiItem(@NonNull KubiDevice kubiDevice, int status) {
        SettingMeetingKubiItem result = new SettingMeetingKubiItem(getActivity());
        result.setKubiDevice(kubiDevice);
        result.setKubiStatus(status);
        return result;
    }

    /**
     * A granted fine-location permission restarts the scan with a bluetooth prompt. For the
     * bluetooth request, a toggle is attempted again only if hasBluetoothPermission now passes.
     */
    private void handlePermissionResult(final int requestCode,
                                        @NonNull final String[] permissions,
                                        @NonNull final int[] grantResults) {
        for (int i = 0; permissions != null && grantResults != null && i < permissions.length; i++) {
            if (REQUEST_LOCATION_PERMISSION == requestCode
                    && Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    scanForKubis(true);
                }
            } else if (REQUEST_BLUETOOTH_PERMISSION == requestCode &&
                    hasBluetoothPermission() && chkEnableKubiRobot != null) {
                toggleKubiRobot();
                break;
            }
        }
    }

    /**
     * Called once, at the end of onCreateView, after all views are bound and the policy binders
     * have run.
     */
    protected abstract void refreshMeetingSettingsItems();

    /**
     * Reads all three block settings, keeps the first two unchanged and writes 2 as the third.
     * refreshNotificationSettings then shows the idle check mark, because it maps a third value of
     * 2 to imgNotificationIdle.
     */
    private void applyNotificationIdle() {
        NotificationSettingMgr notificationSettingMgr = ZmMsgNavigation.getInstance().getNotificationSettingMgr();
        if (null == notificationSettingMgr) {
            return;
        }
        int[] allSettings = notificationSettingMgr.getBlockAllSettings();
        if (allSettings == null) {
            return;
        }
        // Without a settings manager or array, nothing is written and no refresh happens.
        notificationSettingMgr.applyBlockAllSettings(allSettings[0], allSettings[1], 2);

        refreshNotificationSettings();
    }

    /**
     * Same as applyNotificationIdle but writes 1 as the third value, which
     * refreshNotificationSettings maps to the instant check mark.
     */
    private void applyNotificationInstant() {
        NotificationSettingMgr notificationSettingMgr = ZmMsgNavigation.getInstance().getNotificationSettingMgr();
        if (null == notificationSettingMgr) {
            return;
        }
        int[] allSettings = notificationSettingMgr.getBlockAllSettings();
        if (allSettings == null) {
            return;
        }
        notificationSettingMgr.applyBlockAllSettings(allSettings[0], allSettings[1], 1);

        refreshNotificationSettings();
    }

    /**
     * Runs 500 ms after a scan completes, so the device list, resumed state and kubi setting are
     * all checked again because any of them may have changed during the delay.
     */
    private void autoConnectKubi() {
        if (kubiDevices == null) {
            return;
        }

        if (!isResumed()) {
            return;
        }

        if (!isKubiEnabled()) {
            return;
        }

        // Based on the strength of rssi.
        KubiDevice strongestKubi = pickStrongestKubi(kubiDevices);
        if (strongestKubi != null) {
            SettingMeetingKubiItem item = findKubiItem(strongestKubi);
            connectKubi(item, strongestKubi);
        }
    }

    /**
     * Has three exits: on the tablet layout it sends a close route to fragment manager type 1, in
     * dialog mode it dismisses, and otherwise it finishes the host activity.
     */
    private void closeSettings() {

        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            FragmentManager fragmentManager = getFragmentManagerByType(1);
            if (fragmentManager != null) {
                FragmentRouteHelper.route("route_action", "fragment_route_close", fragmentManager,
                    "tablet_settings_fragment_route");
            }
        } else if (getShowsDialog()) {
            dismiss();
        } else {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private void finishSettings() {
        finishFragment(true);
    }

    /**
     * Does nothing when there is no adapter or bluetooth is already on. The resulting STATE_ON
     * broadcast triggers a rescan through handleBluetoothStateChanged.
     */
    private void enableBluetooth() {
        BluetoothAdapter bluetoothAdapter;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if ((null != bluetoothAdapter) && !bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
    }

    /**
     * Before Android S, bluetooth needs no runtime permission here, so this returns true; from S
     * onward both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted.
     */
    private boolean hasBluetoothPermission(){
        return !ZmOsUtils.isAtLeastS() || ZmPermissionUtils.hasPermissions(getContext(), new String[] {
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT});
    }


    private boolean hasLocationPermission() {
        // Fine location must be granted before scanForKubis will start a scan.
        int fineLocation = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

        return fineLocation == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isAutoCopyEnabled() {
        PTSettingHelper settingHelper = PTSettingHelperProvider.getSettingHelper();
        if (settingHelper == null) {
            return false;
        }

        return settingHelper.isAutoCopyLinkEnabled();
    }

    /**
     * A device with no bluetooth adapter counts as bluetooth off.
     */
    private boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == bluetoothAdapter) {
            return false;
        }

        return bluetoothAdapter.isEnabled();
    }

    private boolean isIMChatOptionEnabled() {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        // True only when a messenger exists and its chat option equals 2.
        return zoomMessenger != null && zoomMessenger.imChatGetOption() == 2;
    }

    /**
     * Has two layouts: with notifications enabled, the turn-on prompt is hidden and the "when"
     * panel shows the check mark for the current third block value; otherwise only the prompt is
     * shown.
     */
    private void refreshNotificationSettings() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (NotificationMgr.isNotificationEnabled(activity)) {
            panelTurnOnNotification.setVisibility(View.GONE);

            panelNotificationWhen.setVisibility(View.VISIBLE);
            NotificationSettingMgr notificationSettingMgr = ZmMsgNavigation.getInstance().getNotificationSettingMgr();
            // When the manager or settings array is missing, the "when" panel stays visible but
            // its check marks keep their previous visibility.
            if (notificationSettingMgr == null) {
                return;
            }
            int[] allSettings = notificationSettingMgr.getBlockAllSettings();
            if (allSettings == null) {
                return;
            }
            int when = allSettings[2];

            imgNotificationInstant.setVisibility(when == 1 ? View.VISIBLE : View.GONE);
            imgNotificationIdle.setVisibility(when == 2 ? View.VISIBLE : View.GONE);
        } else {
            panelTurnOnNotification.setVisibility(View.VISIBLE);
            panelNotificationWhen.setVisibility(View.GONE);
        }
    }

    /**
     * When notifications are off, opens the app's system details page; the outcome is picked up by
     * refreshNotificationSettings on the next onResume. When they are already on, it only
     * refreshes the panels.
     */
    private void onClickTurnOnNotification() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (!NotificationMgr.isNotificationEnabled(activity)) {
            Uri uri = Uri.parse("package:" + getActivity().getPackageName());
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
            ZmIntentUtils.startActivity(this, intent);
        } else {
            refreshNotificationSettings();
        }
    }

    /**
     * Returns true if the Connect Kubi setting is enabled: the bluetooth permissions are granted,
     * a setting helper is available and the app user explicitly enabled the setting.
     *
     * @return true if the setting is enabled
     */
    private boolean isKubiEnabled() {
        if (!hasBluetoothPermission()) {
            return false;
        }

        PTSettingHelper settingHelper = PTSettingHelperProvider.getSettingHelper();
        if (settingHelper == null) {
            return false;
        }

        return PreferenceUtil.readBooleanValue("enable_kubi_device", false);
    }

    /**
     * Returns true if Kubi integration is supported on this device.
     *
     * @return true if Kubis are supported
     */
    private boolean isKubiSupported() {
        PTUserProfile userProfile = UserProfileUtils.getUserProfile();
        if (userProfile == null) {
            return false;
        }

        boolean accountFeatureEnabled = userProfile.isKubiFeatureEnabled();

        boolean isTablet = false;
        isTablet = ZmDeviceUtils.isTablet(getActivity());

        boolean deviceSupportsBluetooth = isTablet && ZmDeviceUtils.isBluetoothLESupported(getActivity());

        return accountFeatureEnabled && deviceSupportsBluetooth;
    }

    /**
     * Shows the PiP row only where PipModeHelper reports support; layouts without the row are
     * skipped.
     */
    private void refreshPipVisibility() {
        if (optionPip == null) {
            return;
        }
        if (PipModeHelper.isPipSupported()) {
            optionPip.setVisibility(View.VISIBLE);
        } else {
            optionPip.setVisibility(View.GONE);
        }
    }

    /**
     * A connection status broadcast rebuilds the device list, so the connected device moves to the
     * top with status 2.
     */
    private void onKubiConnectionStatus() {
        refreshKubiList();
    }

    private void onKubiDeviceFound() {
    }

    /**
     * Hides the spinner and retries the scan without a prompt after 3000 ms. The retry is skipped
     * if the page is no longer resumed or bluetooth is off by then, and it is dropped if the view
     * is destroyed first.
     */
    private void onKubiManagerFailed() {
        progressScanKubi.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed() && isBluetoothEnabled()) {
                    scanForKubis(false);
                }
            }
        }, 3000);
    }

    /**
     * Scans for Kubi devices again when the Kubi manager status changes back to 0 while bluetooth is on.
     */
    private void onKubiManagerStatusChanged(int oldStatus, int newStatus) {
        // Only a change from a non-zero status to 0 rescans; 0 to 0 and 0 to any other value do
        // nothing.
        if (oldStatus != 0 && newStatus == 0 && isBluetoothEnabled()) {
            scanForKubis(true);
        }
    }

    /**
     * Stores the result and rebuilds the list. With no devices and nothing connected it scans
     * again with a prompt. Otherwise it hides the spinner and, when devices were found but none is
     * connected, schedules autoConnectKubi 500 ms later.
     */
    private void onKubiScanComplete(@Nullable ArrayList<KubiDevice> kubiDevices) {
        this.kubiDevices = kubiDevices;
        refreshKubiList();

        KubiDevice connectedKubi = getConnectedKubi();
        if ((kubiDevices == null || kubiDevices.size() == 0) && connectedKubi == null) {
            // Scan again
            scanForKubis(true);
        } else {
            progressScanKubi.setVisibility(View.GONE);
            // Example: two devices found and none connected leads to an auto-connect; one device
            // found while another is already connected leaves the list as it is.
            if (kubiDevices != null && kubiDevices.size() > 0 && connectedKubi == null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoConnectKubi();
                    }
                }, 500);
            }
        }
    }

    /**
     * Does nothing below Android O. It first makes sure the notification channels exist, then
     * tries the system notification filter screen through an explicit component with app name and
     * package extras, and falls back to the channel settings screen when that screen is
     * unavailable or launching it throws.
     */
    private void onClickMessageNotificationSettings() {
        if (ZmOsUtils.isAtLeastO()) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            NotificationMgr.checkNotificationChannels(activity);
            try {
                if (ZmSystemSettingsUtils.canOpenNotificationFilter(activity, true)) {
                    Intent intent = new Intent();
                    String packageName = getContext().getPackageName();
                    ComponentName cn = new ComponentName("com.android.settings",
                            "com.android.settings.Settings$NotificationFilterActivity");
                    Bundle args = new Bundle();
                    args.putString("appName", getResources().getString(getContext().getApplicationInfo().labelRes));
                    args.putString("packageName", packageName);
                    args.putString(":android:show_fragment", "NotificationAccessSettings");
                    intent.putExtras(args);
                    intent.setComponent(cn);
                    ZmIntentUtils.startActivity(this, intent);
                } else {
                    openChannelNotificationSettings();
                }
            } catch (Exception e) {
                openChannelNotificationSettings();
            }
        }
    }

    /**
     * On the tablet layout this row does nothing, and refreshJoinRoomMethod always shows option 0
     * there. On phones it opens the picker, but only when the host is a ZMActivity.
     */
    private void onClickJoinRoomMethod() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        if (!ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            SelectJoinRoomMethodFragment.show((ZMActivity) activity, REQUEST_JOIN_ROOM_METHOD);
        }
    }

    /**
     * The tablet picker goes to fragment manager type 1, the phone picker to the host ZMActivity;
     * both use REQUEST_MEETING_REMINDER.
     */
    private void onClickMeetingReminder() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            ZmSelectMeetingReminderDialog.launch(getFragmentManagerByType(1), REQUEST_MEETING_REMINDER);
        } else {
            ZmSelectMeetingReminderFragment.show((ZMActivity) activity, REQUEST_MEETING_REMINDER);
        }
    }

    /**
     * The tablet layout uses the tablet fragment. On phones the host must be a ZMActivity; any
     * other host is reported as a ClassCastException rather than thrown.
     */
    private void onClickVideoAdvanced() {
        if (getActivity() != null) {
            if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                MeetingVideoSettingAdvancedDialogFragment.showDialog(getFragmentManagerByType(1));
            } else {
                if (getActivity() instanceof ZMActivity) {
                    VideoAdvancedSettingsFragment.show((ZMActivity) getActivity());
                } else {
                    ZmExceptionReporter.report(new ClassCastException("SettingMeetingFragment-> " + "onClickVideoAdvanced: " + getActivity()));
                }
            }
        }
    }

    /**
     * Same tablet and phone split as onClickVideoAdvanced, with REQUEST_VIDEO_ASPECT_RATIO. The
     * new choice appears through refreshSettingSummaries.
     */
    private void onClickVideoAspectRatio() {
        if (getActivity() != null) {
            if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                VideoAspectRatioDialogFragment.showDialog(getFragmentManagerByType(1), REQUEST_VIDEO_ASPECT_RATIO);
            } else {
                if (getActivity() instanceof ZMActivity) {
                    SelectVideoAspectRatioFragment.show((ZMActivity) getActivity(), REQUEST_VIDEO_ASPECT_RATIO);
                }
                else {
                    ZmExceptionReporter.report(new ClassCastException("SettingMeetingFragment-> " + "onClickVideoAspectRatio: " + getActivity()));
                }
            }
        }
    }

    /**
     * Same split for the virtual background lifecycle picker, with REQUEST_VIRTUAL_BACKGROUND.
     */
    private void onClickVirtualBackgroundLifecycle() {
        if (getActivity() != null) {
            if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                VirtualBackgroundLifecycleDialogFragment.showDialog(getFragmentManagerByType(1), REQUEST_VIRTUAL_BACKGROUND);
            } else {
                if (getActivity() instanceof ZMActivity) {
                    SelectVirtualBackgroundLifecycleFragment.show((ZMActivity) getActivity(), REQUEST_VIRTUAL_BACKGROUND);
                }
                else {
                    ZmExceptionReporter.report(new ClassCastException("SettingMeetingFragment-> " + "onClickVirtualBackgroundLifecycle: " + getActivity()));
                }
            }
        }
    }

    /**
     * Same split; only the tablet picker also receives this fragment's result target id, the one
     * registered in onCreate.
     */
    private void onClickAutoConnectAudio() {
        if (getActivity() != null) {
            if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                AutoConnectAudioDialogFragment.showAutoConnectDialog(getFragmentManagerByType(1), REQUEST_AUTO_CONNECT_AUDIO, getFragmentResultTargetId());
            } else {
                if (getActivity() instanceof ZMActivity) {
                    SelectAutoConnectAudioFragment.show((ZMActivity) getActivity(), REQUEST_AUTO_CONNECT_AUDIO);
                }
                else {
                    ZmExceptionReporter.report(new ClassCastException("SettingMeetingFragment-> " + "onClickAutoConnectAudio: " + getActivity()));
                }
            }
        }
    }

    /**
     * Same split for the reaction skin tone picker, with REQUEST_REACTION_SKIN_TONE.
     */
    private void onClickReactionSkinTone() {
        if (getActivity() != null) {
            if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                EmojiReactionSkinToneDialog.launch(getFragmentManagerByType(1), REQUEST_REACTION_SKIN_TONE);
            } else {
                if (getActivity() instanceof ZMActivity) {
                    SelectReactionSkinToneFragment.show((ZMActivity) getActivity(), REQUEST_REACTION_SKIN_TONE);
                }
                else {
                    ZmExceptionReporter.report(new ClassCastException("SettingMeetingFragment-> " + "onClickReactionSkinTone: " + getActivity()));
                }
            }
        }
    }

    private void refreshChatSettingVisibility() {
        if (chatSetting == null) {
            return;
        }
        // The chat settings section is shown only when isIMChatOptionEnabled returns true.
        chatSetting.setVisibility(isIMChatOptionEnabled() ? View.VISIBLE : View.GONE);
    }

    private void refreshHDVideoSettingVisibility() {
        LogHelper.info(TAG, "refreshHDVideoSettingVisibility");
        if (optionHDVideo == null) {
            return;
        }
        // The HD row is hidden on devices that the common app reports as not supporting HD video.
        boolean enabled = ZmPTApp.getInstance().getCommonApp().isDeviceSupportHDVideo();
        optionHDVideo.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Called on resume and from renderStateListener, so support for virtual backgrounds can hide
     * or show the whole category while the page is open.
     */
    private void refreshVBSettingVisibility() {
        LogHelper.info(TAG, "refreshVBSettingVisibility");
        if (categoryVirtualBackground == null) {
            return;
        }
        if (ConfFeatureHelper.isVirtualBackgroundSupported()) {
            categoryVirtualBackground.setVisibility(View.VISIBLE);
        } else {
            categoryVirtualBackground.setVisibility(View.GONE);
        }
    }

    private void refreshJoinRoomMethod() {
        // The key is per user and the default is 0. On the tablet layout the stored value is
        // replaced by 0 before the text is chosen.
        int action = PreferenceUtil.readIntValue("join_room_method_action-".concat(ZmZRUtil.getUserKey()), 0);
        if (txtJoinRoomMethod != null) {
            if (ZmDeviceUtils.isTabletNew()) {
                action = 0;
            }
            txtJoinRoomMethod.setText(ZmZRUtil.getJoinRoomMethodText(action));
        }
    }

    private void refreshMeetingReminderSelection() {
        String key;
        // Per-user key; with nothing stored the action is 0 and getReminderText turns that into
        // the summary text.
        key = "meeting_reminder_action-".concat(MeetingReminderUtils.getUserKey());
        int action = PreferenceUtil.readIntValue(key, 0);

        if (txtMeetingReminderSelection != null) {
            txtMeetingReminderSelection.setText(MeetingReminderUtils.getReminderText(action));
        }
    }

    /**
     * Each picker's static getSelectionText turns the current stored option into its label. The
     * three text views are dereferenced without null checks, so they must exist in every layout.
     */
    private void refreshSettingSummaries() {
        txtAutoConnectAudioSelection.setText(SelectAutoConnectAudioFragment.getSelectionText(getContext(), ConfPolicyUtils.getAutoConnectAudio()));

        txtVideoAspectRatioSelection.setText(SelectVideoAspectRatioFragment.getSelectionText(getContext(), RenderSettingUtils.getVideoAspectRatio()));

        txtVirtualBackgroundLifecycleSelection.setText(SelectVirtualBackgroundLifecycleFragment.getSelectionText(getContext(), ConfSettingsUtils.getVirtualBackgroundLifecycle()));
    }

    /**
     * Static launcher that opens SettingMeetingPageFragment inside a SimpleActivity with empty
     * arguments; a null fragment is ignored.
     */
    public static void show(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Bundle args = new Bundle();
        SimpleActivity.show(fragment, SettingMeetingPageFragment.class.getName(), args, 0, 3, false, 
                0);
    }

    /**
     * The channel is initialised before its id is put into the intent, and any exception from
     * building or launching the intent is swallowed, so the click simply has no effect.
     */
    private void openChannelNotificationSettings() {
        if (ZmOsUtils.isAtLeastO()) {
            try {
                Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getContext().getApplicationContext().getPackageName());
                NotificationMgr.initNotificationChannel();
                intent.putExtra("android.provider.extra.CHANNEL_ID", "zoom_notification_channel_id");
                ZmIntentUtils.startActivity(this, intent);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private void registerBluetoothReceiver() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (bluetoothReceiver == null) {
            bluetoothReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    handleBluetoothStateChanged(intent);
                }
            };

            // Listens only for bluetooth state changes, which handleBluetoothStateChanged filters
            // again by action.
            IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            activity.registerReceiver(bluetoothReceiver, intentFilter);
        }
    }

    private void registerKubiReceiver() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (kubiReceiver == null) {
            kubiReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    handleKubiBroadcast(intent);
                }
            };

            // These five actions are the ones handleKubiBroadcast dispatches on; an action added
            // here needs a matching branch there.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("us.zoom.videomeetings.KubiContract.ACTION_KUBI_CONNECTION_STATUS");
            intentFilter.addAction("us.zoom.videomeetings.KubiContract.ACTION_KUBI_DEVICE_FOUND");
            intentFilter.addAction("us.zoom.videomeetings.KubiContract.ACTION_KUBI_MANAGER_FAILED");
            intentFilter.addAction("us.zoom.videomeetings.KubiContract.ACTION_KUBI_MANAGER_STATUS_CHANGED");
            intentFilter.addAction("us.zoom.videomeetings.KubiContract.ACTION_KUBI_SCAN_COMPLETE");

            // Registered with a package-specific KUBI_MESSAGE permission string and this
            // fragment's handler alongside the filter.
            ZmReceiverUtils.registerReceiver(activity, kubiReceiver, intentFilter,
                        activity.getPackageName() + ".permission.KUBI_MESSAGE", handler);

        }
    }

    /**
     * If the app holds BLUETOOTH_ADMIN, it shows its own dialog and turns bluetooth on directly,
     * and cancelling hides the device panel. Otherwise it starts the system enable request, whose
     * result comes back in onActivityResult.
     */
    private void requestBluetoothEnable() {
        Activity activity = getActivity();

        if (activity == null)
            return;

        PackageManager packageManager = activity.getPackageManager();

        if (packageManager != null
                && PackageManager.PERMISSION_GRANTED == packageManager.checkPermission(Manifest.permission.BLUETOOTH_ADMIN, activity.getPackageName())) {
            ZMAlertDialog dialog = new ZMAlertDialog.Builder(activity)
                    .setTitle(R.string.zm_kubi_bluetooth_turn_on_request)
                    .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            enableBluetooth();
                        }
                    }).setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hideAvailableKubis();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } else {
            Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ZmIntentUtils.startActivityForResult(this, enableBluetoothIntent, REQUEST_BLUETOOTH_ENABLE);
        }
    }

    /**
     * Explains the need first. OK requests fine location, handled later in handlePermissionResult,
     * while Cancel does nothing, so no scan runs until the next resume or state change.
     */
    private void requestLocationPermission() {
        new ZMAlertDialog.Builder(getActivity())
                .setMessage(R.string.zm_kubi_request_location_permission)
                .setPositiveButton(R.string.zm_btn_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                zm_requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
                            }
                        })

                .setNegativeButton(R.string.zm_btn_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })

                .create()
                .show();
    }

    /**
     * Each toggle here follows the same pattern: flip the checkbox, then save its new checked
     * state. setAutoMuteMic also sets the checkbox again, which leaves it unchanged.
     */
    private void toggleAutoMuteMic() {
        chkAutoMuteMic.setChecked(!chkAutoMuteMic.isChecked());

        setAutoMuteMic(chkAutoMuteMic.isChecked());
    }

    private void setAutoMuteMic(boolean isChecked) {
        PTSettingHelper.setAutoMuteMicEnabled(isChecked);
        chkAutoMuteMic.setChecked(isChecked);
    }

    private void toggleMuteAudioTone() {
        if (chkMuteAudioTone == null) {
            return;
        }
        chkMuteAudioTone.setChecked(!chkMuteAudioTone.isChecked());
        setMuteAudioTone(chkMuteAudioTone.isChecked());
    }

    /**
     * The preference is saved and the checkbox set before the conference audio call, and an
     * exception from that call is only logged, so the saved value stays even when the call fails.
     */
    private void setMuteAudioTone(boolean isChecked) {
        if (chkMuteAudioTone == null) {
            return;
        }
        PTSettingHelper.setMuteAudioToneEnabled(isChecked);
        chkMuteAudioTone.setChecked(isChecked);
        try {
            ConfAudioHelper.getInstance().enableConfAudio(isChecked);
        } catch (Exception e) {
            LogHelper.error(TAG, e, "saveMuteMicTone ,enableConfAudio failed ");
        }
    }

    private void toggleNotOpenCamera() {
        chkNotOpenCamera.setChecked(!chkNotOpenCamera.isChecked());
        setNotOpenCamera(chkNotOpenCamera.isChecked());
    }

    /**
     * Without a setting helper nothing is saved and the method returns early.
     */
    private void setNotOpenCamera(boolean isChecked) {
        PTSettingHelper settingHelper = PTSettingHelperProvider.getSettingHelper();
        if (settingHelper == null) {
            return;
        }

        settingHelper.setNotOpenCameraEnabled(isChecked);

        chkNotOpenCamera.setChecked(isChecked);
    }

    /**
     * Reads the current state once, writes its negation to the app property, and then shows the
     * same negation, so the property and the checkbox agree.
     */
    private void toggleAlwaysShowCaptions() {
        if (chkAlwaysShowCaptions == null) {
            return;
        }
        boolean alwaysShowCaptions = chkAlwaysShowCaptions.isChecked();
        ZMAppPropDataHelper.getInstance().setBoolean("android.prop.key.meeting.cc.enable.always.show.captions", !alwaysShowCaptions);
        chkAlwaysShowCaptions.setChecked(!alwaysShowCaptions);
    }

    private void toggleMirrorEffect() {
        chkMirrorEffect.setChecked(!chkMirrorEffect.isChecked());
        setMirrorEffect(chkMirrorEffect.isChecked());
    }

    /**
     * Writes the checked state to policy 181, and only when that write returns true also sets
     * policy 434 to true.
     */
    private void setMirrorEffect(boolean isChecked) {
        if (ZMPolicyDataHelper.getInstance().setBoolean(181, isChecked)) {
            ZMPolicyDataHelper.getInstance().setBoolean(434, true);
        }
    }

    /**
     * From Android S onward, missing bluetooth permissions are requested and the toggle stops
     * here. If they are granted, handlePermissionResult calls this method again.
     */
    private void toggleKubiRobot() {
        // Android S+ needs to request more permissions
        if (ZmOsUtils.isAtLeastS()) {
            if (!ZmPermissionUIUtils.checkAndRequestPermissions(this,
                    new String[]{
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                    }, REQUEST_BLUETOOTH_PERMISSION)) {
                return;
            }
        }

        chkEnableKubiRobot.setChecked(!chkEnableKubiRobot.isChecked());

        setKubiEnabled(chkEnableKubiRobot.isChecked());
    }

    /**
     * Saves the preference and then reads back isKubiEnabled, so the checkbox shows the effective
     * state. Example: if the flag is saved as true but the bluetooth permissions are missing,
     * isKubiEnabled is false, the box stays unchecked and the service is stopped.
     */
    private void setKubiEnabled(boolean isChecked) {
        PTSettingHelper settingHelper = PTSettingHelperProvider.getSettingHelper();
        if (settingHelper == null) {
            return;
        }
        PreferenceUtil.saveBooleanValue("enable_kubi_device", isChecked);

        isChecked = isKubiEnabled();

        chkEnableKubiRobot.setChecked(isChecked);

        KubiDeviceManager kubiManager = KubiDeviceManager.getInstance(getActivity());
        if (isChecked) {
            // The service is started in its no-auto-connect mode with auto-connect off; in this
            // class, connecting is done by autoConnectKubi after a scan or by tapping a row.
            kubiManager.startKubiService("us.zoom.videomeetings.KubiContract.ACTION_START_KUBI_SERVICE_NO_AUTO_CONNECT");
            kubiManager.setAutoConnect(false);

            // Show kubis for this account
            refreshKubiList();
        } else {
            kubiManager.stopKubiService();

            // Turning the setting off also forgets the scanned devices, so a later refreshKubiList
            // shows only a connected device, if any.
            panelAvailableKubis.setVisibility(View.GONE);
            kubiDevices = null;
        }
    }

    private void toggleVideoWithoutPreview() {
        chkTurnOnVideoWithoutPreview.setChecked(!chkTurnOnVideoWithoutPreview.isChecked());
        // The saved flag is the inverse of the checkbox, matching how onCreateView sets it.
        PTSettingHelper.setAlwaysShowVideoPreview(!chkTurnOnVideoWithoutPreview.isChecked());
    }

    private void toggleAutoCopyMeetingLink() {
        chkTurnOnAutoCopyMeetingLink.setChecked(!chkTurnOnAutoCopyMeetingLink.isChecked());
        // The auto-copy state is saved as policy 431; onCreateView reads it back through
        // ZmMdmPolicyBinder.
        ZMPolicyDataHelper.getInstance().setBoolean(431, chkTurnOnAutoCopyMeetingLink.isChecked());
    }

    private void toggleShowTimer() {
        chkShowTimer.setChecked(!chkShowTimer.isChecked());

        setShowTimer(chkShowTimer.isChecked());
    }

    /**
     * Same key that onCreateView reads, which defaults to false.
     */
    private void setShowTimer(boolean showTimer) {
        PreferenceUtil.saveBooleanValue("show_timer_enabled", showTimer);
    }

    private void toggleDriveMode() {
        chkDriveMode.setChecked(!chkDriveMode.isChecked());

        setDriveMode(chkDriveMode.isChecked());
    }

    /**
     * Same key that onCreateView reads, which defaults to true.
     */
    private void setDriveMode(boolean driveModeEnable) {
        PreferenceUtil.saveBooleanValue("drive_mode_enabled", driveModeEnable);
    }

    private void toggleAnimatedReaction() {
        if (chkAnimatedReaction == null) {
            return;
        }
        // The new value is computed once and used for both the checkbox and the saved setting, so
        // the two cannot disagree.
        boolean value = !chkAnimatedReaction.isChecked();
        chkAnimatedReaction.setChecked(value);
        PTSettingHelper.setAnimatedReactionEnabled(value);
    }

    /**
     * Starts a service scan and shows the device panel and spinner. A missing manager or service
     * hides the spinner, and a RemoteException is only logged, leaving the panels as they were.
     */
    private void refreshKubiScanState() {
        KubiDeviceManager kubiManager = KubiDeviceManager.getInstance(getActivity());
        if (kubiManager == null) {
            progressScanKubi.setVisibility(View.GONE);
            return;
        }

        IKubiService kubiService = kubiManager.getKubiService();
        if (kubiService == null) {
            progressScanKubi.setVisibility(View.GONE);
            return;
        }

        try {
            kubiService.startScan();

            panelAvailableKubis.setVisibility(View.VISIBLE);
            progressScanKubi.setVisibility(View.VISIBLE);
        } catch (RemoteException e) {
            LogHelper.error(TAG, e, null);
        }
    }

    /**
     * Rebuilds all rows: first the connected device with status 2 and no click handler, then every
     * other scanned device with status 0, and tapping one of those calls connectKubi. Example:
     * scanned [A, B] with B connected gives rows B(2), A(0).
     */
    private void refreshKubiList() {
        panelKubisContainer.removeAllViews();
        KubiDevice connectedKubi = getConnectedKubi();
        if (connectedKubi != null) {
            panelKubisContainer.addView(createKubiItem(connectedKubi, 2));
        }

        if (kubiDevices != null) {
            for (final KubiDevice kubiDevice : kubiDevices) {
                // Nulls and the connected device are skipped, so the connected device never
                // appears twice.
                if (kubiDevice == null || kubiDevice.equals(connectedKubi)) {
                    continue;
                }

                final SettingMeetingKubiItem item = createKubiItem(kubiDevice, 0);
                panelKubisContainer.addView(item);

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        connectKubi(item, kubiDevice);
                    }
                });
            }
        }
    }

    private void hideAvailableKubis() {
        panelAvailableKubis.setVisibility(View.GONE);
    }

    /**
     * @param promptBluetooth when true and bluetooth is off, asks the user to turn it on
     */
    private void scanForKubis(boolean promptBluetooth) {
        if (!isKubiEnabled()) {
            return;
        }

        if (promptBluetooth && !isBluetoothEnabled()) {
            requestBluetoothEnable();
        } else if (hasLocationPermission()) {
            refreshKubiScanState();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Returns the device only when the service status is 4; any other status, a missing manager or
     * service, or a RemoteException gives null.
     */
    private KubiDevice getConnectedKubi() {
        KubiDeviceManager kubiManager = KubiDeviceManager.getInstance(getActivity());
        if (kubiManager == null) {
            return null;
        }

        IKubiService kubiService = kubiManager.getKubiService();
        if (kubiService == null) {
            return null;
        }

        try {
            int kubiStatus = kubiService.getStatus();
            if (kubiStatus == 4) {
                return kubiService.getConnectedDevice();
            }
        } catch (RemoteException e) {
            LogHelper.error(TAG, e, null);
        }

        return null;
    }

    private void toggleHDVideo() {
        boolean newChecked = !chkHDVideo.isChecked();
        chkHDVideo.setChecked(newChecked);

        // The HD state is saved as policy 152.
        ZMPolicyDataHelper.getInstance().setBoolean(152, newChecked);
    }


    /**
     * Layouts without the PiP checkbox make this a no-op.
     */
    private void togglePip() {
        if (chkPip != null) {
            boolean value = !chkPip.isChecked();
            chkPip.setChecked(value);
            PreferenceUtil.saveBooleanValue("PIP_mode_enabled", value);

        }
    }

    private void toggleAskLeave() {
        chkEnableAskLeave.setChecked(!chkEnableAskLeave.isChecked());
        // Same key that onCreateView reads, which defaults to true.
        PreferenceUtil.saveBooleanValue("ask_leave_enabled", chkEnableAskLeave.isChecked());
    }

    private void toggleMeetingControls() {
        chkMeetingControl.setChecked(!chkMeetingControl.isChecked());
        // The meeting controls state is saved as policy 156.
        ZMPolicyDataHelper.getInstance().setBoolean(156, chkMeetingControl.isChecked());
    }

    private void toggleShowNoVideo() {
        chkShowNoVideo.setChecked(!chkShowNoVideo.isChecked());

        // The stored value hides no-video users, so it is the inverse of the "show" checkbox.
        PTSettingHelper.setHideNoVideoUsers(!chkShowNoVideo.isChecked());
    }

    private void toggleJoinLeaveTip() {
        chkShowJoinLeaveTip.setChecked(!chkShowJoinLeaveTip.isChecked());

        // The join and leave tip state is saved as policy 426.
        ZMPolicyDataHelper.getInstance().setBoolean(426, chkShowJoinLeaveTip.isChecked());
    }

    private void toggleAvatarInMeetingChat() {
        if (chkShowAvatarInmeetingChat != null) {
            chkShowAvatarInmeetingChat.setChecked(!chkShowAvatarInmeetingChat.isChecked());
            // The avatar state is saved as policy 500; the method does nothing when the layout has
            // no such checkbox.
            ZMPolicyDataHelper.getInstance().setBoolean(500, chkShowAvatarInmeetingChat.isChecked());
        }
    }

    private void unregisterBluetoothReceiver() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (bluetoothReceiver != null) {
            activity.unregisterReceiver(bluetoothReceiver);
        }

        // Cleared so that the next onResume creates and registers a fresh receiver.
        bluetoothReceiver = null;
    }

    private void unregisterKubiReceiver() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (kubiReceiver != null) {
            activity.unregisterReceiver(kubiReceiver);
        }

        kubiReceiver = null;
    }

    /**
     * Routes each of the five registered actions to its handler; an intent with a null action
     * matches none of them.
     */
    private void handleKubiBroadcast(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();

        if ("us.zoom.videomeetings.KubiContract.ACTION_KUBI_CONNECTION_STATUS".equals(action)) {
            onKubiConnectionStatus();
        } else if ("us.zoom.videomeetings.KubiContract.ACTION_KUBI_DEVICE_FOUND".equals(action)) {
            onKubiDeviceFound();
        } else if ("us.zoom.videomeetings.KubiContract.ACTION_KUBI_MANAGER_FAILED".equals(action)) {
            onKubiManagerFailed();
        } else if ("us.zoom.videomeetings.KubiContract.ACTION_KUBI_MANAGER_STATUS_CHANGED".equals(action)) {
            // Missing extras default to 0, and with both at 0 onKubiManagerStatusChanged does
            // nothing.
            final int oldStatus = intent.getIntExtra("oldStatus", 0);
            final int newStatus = intent.getIntExtra("newStatus", 0);
            onKubiManagerStatusChanged(oldStatus, newStatus);
        } else if ("us.zoom.videomeetings.KubiContract.ACTION_KUBI_SCAN_COMPLETE".equals(action)) {
            // The list may be null, which onKubiScanComplete treats like an empty scan.
            final ArrayList<KubiDevice> kubiDevices = intent.getParcelableArrayListExtra("devices");
            onKubiScanComplete(kubiDevices);
        }
    }
}

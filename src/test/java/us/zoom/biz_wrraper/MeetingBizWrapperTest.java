/*
 * Exercises the meeting wrappers against the shared conference instance manager. It covers the
 * video scene's click toggle and its reasons for refusing a start, the cloud-recording state
 * machine and the monitor-log events it leaves, record permission per user, and which LTT manager
 * the helper returns as the current instance type changes. It also covers the audio and camera
 * policies kept in preferences and the conditions that hide the share button. Most tests change
 * process-wide state, so tearDown and the finally block put it back before the next test.
 */
package us.zoom.biz_wrraper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrozo.videobox.ZmRestrictionHelper;
import com.belrozo.videobox.confapp.CmmRecordMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.confapp.meeting.datahelper.ConfMultiInstStorageManagerForJava;
import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.monitorlog.MonitorLogEvent;
import com.belrozo.videobox.ptapp.MonitorLogService;

import android.Manifest;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.belrozo.videobox.conference.multiinst.companionmode.ZmCompanionModeMgr;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;

import java.util.List;

import us.zoom.biz_interface_protocol.video.IVideoSceneListener;
import us.zoom.biz_wrraper.record.RecordControl;
import us.zoom.biz_wrraper.record.model.RecordStatus;
import us.zoom.biz_wrraper.share.utils.ShareButtonUtils;
import us.zoom.biz_wrraper.utils.ConfLttHelper;
import us.zoom.biz_wrraper.utils.ConfPolicyUtils;
import us.zoom.biz_wrraper.video.VideoSceneImpl;
import us.zoom.libtools.storage.PreferenceUtil;

/** My video, recording control, the LTT manager, audio/meeting policy, the share button. */
@RunWith(RobolectricTestRunner.class)
public class MeetingBizWrapperTest {

    /**
     * A single process-wide manager. The default instance's record manager, video session manager
     * and context flags used below all come from it, so changes carry over between tests unless
     * they are reset.
     */
    private final ConfInstManager mgr = ConfInstManager.getInstance();

    /**
     * Runs after every test and restores the instance type, restriction mode and screen-share flag
     * that the LTT and share-button tests change; companion mode is reset inside the tests that
     * set it.
     */
    @After
    public void tearDown() {
        mgr.setCurrentConfInstType(ConfInstManager.DEFAULT_INST_TYPE);
        ZmRestrictionHelper.setRestrictedMode(false);
        mgr.getDefaultConfInst().getConfContext().setFlag(ZmDefaultConfContext.Flag.SCREEN_SHARE_DISABLED, false);
    }

    /** A video listener that writes down what it hears. */
    static class VideoEvents implements IVideoSceneListener {
        /**
         * Entries are appended in callback order, so tests compare whole lists to check both which
         * callbacks fired and in what sequence.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void onVideoStarted() {
            heard.add("started");
        }

        @Override
        public void onVideoStopped() {
            heard.add("stopped");
        }

        @Override
        public void onStartVideoFailed(int reason) {
            heard.add("failed:" + reason);
        }

        @Override
        public void onCameraUnavailable() {
            heard.add("no camera");
        }

        @Override
        public void onCompanionModeVideoBlocked() {
            heard.add("companion");
        }
    }

    /**
     * Grants the camera permission before building the scene, so the withCamera=false case tests a
     * missing camera rather than a missing permission.
     */
    private VideoSceneImpl videoScene(VideoEvents events, boolean withCamera) {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        if (withCamera) {
            // Registers one front-facing camera with id 1 in the shadow camera service; when
            // withCamera is false no camera is added, which leads to the no-camera path.
            CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
            Shadows.shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
            Shadows.shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", camera);
        }
        VideoSceneImpl scene = new VideoSceneImpl();
        scene.setListener(events);
        return scene;
    }

    @Test
    public void clickingVideoStartsThenStopsMyVideo() {
        VideoEvents events = new VideoEvents();
        VideoSceneImpl scene = videoScene(events, true);
        // This flag is set beforehand so the check after the first click shows that starting video
        // clears it.
        ConfMultiInstStorageManagerForJava.getSharedStorage().setVideoOnBeforeShare(true);

        scene.onClickVideo();
        assertEquals(List.of("started"), events.heard);
        assertFalse(scene.isVideoMuted());
        assertTrue(ConfMultiInstStorageManagerForJava.getSharedStorage().isMyVideoStarted());
        assertFalse(ConfMultiInstStorageManagerForJava.getSharedStorage().isVideoOnBeforeShare());

        scene.onClickVideo();
        assertEquals(List.of("started", "stopped"), events.heard);
        assertTrue(scene.isVideoMuted());
        assertFalse(ConfMultiInstStorageManagerForJava.getSharedStorage().isMyVideoStarted());
    }

    @Test
    public void companionModeConnectedStillLetsMyVideoBeTurnedOff() {
        // The first click starts video with companion mode off. Companion mode is then switched on
        // as connected, and the second click must still stop the video, so the companion block
        // here applies to starting only.
        VideoEvents events = new VideoEvents();
        VideoSceneImpl scene = videoScene(events, true);
        scene.onClickVideo();
        try {
            ZmCompanionModeMgr.setState(true, true, false);
            scene.onClickVideo();
            assertEquals(List.of("started", "stopped"), events.heard);
            assertTrue(scene.isVideoMuted());
        } finally {
            // Companion mode and the started video are shared state, so both are put back even if
            // an assertion fails.
            ZmCompanionModeMgr.setState(false, false, false);
            scene.muteVideo(true);
        }
    }

    @Test
    public void videoStartsAreRefusedWithTheirReason() {
        VideoEvents events = new VideoEvents();
        VideoSceneImpl scene = videoScene(events, false);
        scene.onClickVideo();
        // With no camera the scene reports no camera and then stopped. That leaves two entries, so
        // each later refused click adds exactly one entry, at index 2 and then index 3.
        assertEquals(List.of("no camera", "stopped"), events.heard);

        // No camera is present here, yet a host stop yields only failed:1, and companion mode
        // below yields only companion. So in the scene both of those checks are decided before the
        // camera check.
        mgr.getDefaultConfInst().getVideoSessionMgr().setVideoStoppedByHost(true);
        scene.onClickVideo();
        assertEquals("failed:1", events.heard.get(2));
        mgr.getDefaultConfInst().getVideoSessionMgr().setVideoStoppedByHost(false);

        ZmCompanionModeMgr.setState(true, true, false);
        scene.onClickVideo();
        assertEquals("companion", events.heard.get(3));
        ZmCompanionModeMgr.setState(false, false, false);
    }

    @Test
    public void cloudRecordingFollowsStartPauseResumeStop() {
        // CMR privilege is granted on the default instance's record manager first, so startCmr can
        // succeed.
        CmmRecordMgr recordMgr = mgr.getDefaultConfInst().getRecordMgr();
        recordMgr.setCMRPrivilege(true);
        RecordControl control = new RecordControl();
        // The tracked-event list is global and keeps growing across tests, so its current size is
        // taken as a baseline and new events are read at offsets from it.
        int events = MonitorLogService.getTrackedEvents().size();

        assertTrue(control.startCmr());
        assertEquals(RecordStatus.CMM_RECORD_STATUS_START.ordinal(), control.getCmrStatus());
        assertTrue(ConfMultiInstStorageManagerForJava.getSharedStorage().isSmartRecordingStartedByMySelf());
        // A start while already recording is refused, and so is a pause after the stop below, so
        // the control checks the current status before each transition.
        assertFalse("already recording", control.startCmr());

        assertTrue(control.pauseCmr());
        assertEquals(RecordStatus.CMM_RECORD_STATUS_PAUSE.ordinal(), control.getCmrStatus());
        assertTrue(control.resumeCmr());
        assertEquals(RecordStatus.CMM_RECORD_STATUS_START.ordinal(), control.getCmrStatus());

        assertTrue(control.stopCmr(false));
        assertEquals(RecordStatus.CMM_RECORD_STATUS_STOP.ordinal(), control.getCmrStatus());
        assertFalse("nothing to pause", control.pauseCmr());

        List<MonitorLogEvent> tracked = MonitorLogService.getTrackedEvents();
        // The whole start, pause, resume and stop sequence logs exactly two monitor events. The
        // assertions fix element 3 of each event array and value 35 of the second event.
        assertEquals(events + 2, tracked.size());
        assertEquals(15, tracked.get(events).getEvent()[3]);
        assertEquals(16, tracked.get(events + 1).getEvent()[3]);
        assertEquals(Boolean.TRUE, tracked.get(events + 1).getValue(35));
    }

    @Test
    public void canStartRecordNeedsAKnownUserAndCmrOrLocalRecording() {
        // With CMR privilege on, both users are added to the default user list; 7999 is in no
        // list, so it is refused as an unknown user.
        mgr.getDefaultConfInst().getRecordMgr().setCMRPrivilege(true);
        CmmUser attendee = new CmmUser(7001L, "Ann");
        CmmUser moderator = new CmmUser(7002L, "Bo");
        moderator.setBOModerator(true);
        mgr.getDefaultUserList().addUser(attendee);
        mgr.getDefaultUserList().addUser(moderator);
        RecordControl control = new RecordControl();

        assertFalse(control.canStartRecord(7999L));
        assertTrue(control.canStartRecord(7001L));
        // A moderator falls back to local recording, which needs the meeting's permission and no CMR.
        assertFalse(control.canStartRecord(7002L));
    }

    @Test
    public void lttManagerFollowsTheCurrentInstance() {
        // The helper is created once and queried again after each instance-type change, so it must
        // resolve the current instance on every call; both getCurrentLttMgr and getConfLttMgr
        // follow the switch.
        ConfLttHelper helper = new ConfLttHelper();
        assertSame(mgr.getConfInstance(1).getConfLTTMgr(), helper.getCurrentLttMgr());
        mgr.setCurrentConfInstType(5);
        assertSame(mgr.getConfInstance(5).getConfLTTMgr(), helper.getConfLttMgr());
        mgr.setCurrentConfInstType(8);
        assertSame(mgr.getConfInstance(8).getConfLTTMgr(), helper.getCurrentLttMgr());
    }

    @Test
    public void autoConnectAudioMovesTheLegacyPreferenceOnce() {
        // The value is written under the legacy key. The first read returns it and removes that
        // key, and the second read still returns it, so the value was moved to another store
        // rather than dropped.
        PreferenceUtil.saveIntValue("conf_auto_connect_audio", ConfPolicyUtils.AUTO_CONNECT_PHONE);
        assertEquals(ConfPolicyUtils.AUTO_CONNECT_PHONE, ConfPolicyUtils.getAutoConnectAudio());
        assertFalse(PreferenceUtil.containsKey("conf_auto_connect_audio"));
        assertEquals(ConfPolicyUtils.AUTO_CONNECT_PHONE, ConfPolicyUtils.getAutoConnectAudio());

        // The setter writes to the new store, and NONE and then VOIP both read back, so a later
        // set overrides the migrated value.
        ConfPolicyUtils.setAutoConnectAudio(ConfPolicyUtils.AUTO_CONNECT_NONE);
        assertEquals(ConfPolicyUtils.AUTO_CONNECT_NONE, ConfPolicyUtils.getAutoConnectAudio());
        ConfPolicyUtils.setAutoConnectAudio(ConfPolicyUtils.AUTO_CONNECT_VOIP);
        assertEquals(ConfPolicyUtils.AUTO_CONNECT_VOIP, ConfPolicyUtils.getAutoConnectAudio());
    }

    @Test
    public void meetingPolicyIsReadBackFromTheStoreItWasWrittenTo() {
        // A round trip: the getter must read the same store the setter writes to.
        ConfPolicyUtils.setMeetingPolicy(ConfPolicyUtils.CAMERA_POLICY_OFF);
        assertEquals(ConfPolicyUtils.CAMERA_POLICY_OFF, ConfPolicyUtils.getMeetingPolicy());
    }

    @Test
    public void shareButtonHidesForEachVeto() {
        // Fresh ConfParams with nothing set shows the button. Each veto is then switched on alone
        // and turned off before the next, so each assertFalse isolates one cause: the params flag,
        // the meeting's screen-share flag, restriction mode and the SDK preference.
        ConfParams params = new ConfParams();
        assertTrue(ShareButtonUtils.canShowShareButton(params));

        params.setShareButtonDisabled(true);
        assertFalse(ShareButtonUtils.canShowShareButton(params));
        params.setShareButtonDisabled(false);

        mgr.getDefaultConfInst().getConfContext().setFlag(ZmDefaultConfContext.Flag.SCREEN_SHARE_DISABLED, true);
        assertFalse(ShareButtonUtils.canShowShareButton(params));
        mgr.getDefaultConfInst().getConfContext().setFlag(ZmDefaultConfContext.Flag.SCREEN_SHARE_DISABLED, false);

        ZmRestrictionHelper.setRestrictedMode(true);
        assertFalse(ShareButtonUtils.canShowShareButton(params));
        ZmRestrictionHelper.setRestrictedMode(false);

        PreferenceUtil.saveBooleanValue("sdk_hide_share_button_in_meeting_toolbar", true);
        assertFalse(ShareButtonUtils.canShowShareButton(params));
    }
}

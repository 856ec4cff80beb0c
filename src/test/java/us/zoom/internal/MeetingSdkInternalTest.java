/*
 * Runs SDK-internal meeting pieces inside a Robolectric conference activity. The app list panel
 * asks the app manager for the list and shows a waiting dialog until an answer arrives, then
 * either the list or a failure alert. ShareSourceHelperImpl registers an external share source
 * only once the SDK meeting exists and is ready, passes raw-data errors through, holds one source
 * at a time and frees the slot when the share stops. tearDown stops the panel, answers any pending
 * list request and clears the ready and created marks.
 */
package us.zoom.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.mainboard.ZmMainBoardMgr;
import com.belrozo.videobox.mainboard.module.ZmSdkMainBoard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.helper.SdkStateHelper;
import us.zoom.internal.impl.PreMeetingServiceImpl;
import us.zoom.internal.rawdata.ShareSenderImpl;
import us.zoom.internal.rawdata.ShareSourceHelperImpl;
import us.zoom.internal.view.AppListDialog;
import us.zoom.internal.view.AppsSignalingPanel;
import us.zoom.sdk.MobileRTCRawDataError;
import us.zoom.sdk.ZoomSDKShareSender;
import us.zoom.sdk.ZoomSDKShareSource;

/** The in-meeting app list, an external share source, the direct-share helper. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSdkInternalTest {

    /** A share source that keeps what the meeting tells it. */
    static class RecordingSource implements ZoomSDKShareSource {
        /**
         * Senders from onStartSend and the text stop from onStopSend, in arrival order.
         */
        final List<Object> events = new ArrayList<>();

        @Override
        public void onStartSend(ZoomSDKShareSender sender) {
            events.add(sender);
        }

        @Override
        public void onStopSend() {
            events.add("stop");
        }
    }

    /**
     * Both come from process-wide singletons, which is why tearDown puts their state back.
     */
    private final ZmSdkMainBoard sdkMainBoard = (ZmSdkMainBoard) ZmMainBoardMgr.getMainboard().getSdkMainBoard();
    private final CmmConfAppMgr appMgr = ConfInstManager.getInstance().getDefaultConfInst().getConfAppMgr();
    private ZmConfActivity activity;
    private FragmentManager fm;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    @After
    public void tearDown() {
        AppsSignalingPanel.stop();
        // A request a test left pending is answered with null so the next test does not find one
        // outstanding.
        if (appMgr.isRequestPending()) {
            appMgr.answerConfAppList(null);
        }
        // Lets the dialog removals run before the ready and created marks are cleared.
        ShadowLooper.idleMainLooper();
        SdkStateHelper.setReady(false);
        sdkMainBoard.setSDKConfAppCreated(false);
    }

    @Test
    public void appListIsRequestedThenShownAfterTheWaitingDialog() {
        // start returns true and, once the looper runs, leaves a request pending and the waiting
        // dialog added.
        assertTrue(AppsSignalingPanel.start(activity));
        ShadowLooper.idleMainLooper();
        assertTrue(appMgr.isRequestPending());
        assertNotNull(fm.findFragmentByTag(AppsSignalingPanel.WAITING_DIALOG_TAG));

        // A non-null list replaces the waiting dialog with the app list dialog.
        appMgr.answerConfAppList(Arrays.asList("Polls", "Notes"));
        ShadowLooper.idleMainLooper();
        assertNull(fm.findFragmentByTag(AppsSignalingPanel.WAITING_DIALOG_TAG));
        assertNotNull(fm.findFragmentByTag(AppListDialog.TAG));

        // Stopping the panel removes the list dialog too.
        AppsSignalingPanel.stop();
        ShadowLooper.idleMainLooper();
        assertNull(fm.findFragmentByTag(AppListDialog.TAG));
    }

    @Test
    public void aFailedLoadShowsTheFailureAlert() {
        assertTrue(AppsSignalingPanel.start(activity));
        ShadowLooper.idleMainLooper();
        // A null answer counts as a failed load: no list dialog, the waiting dialog gone and a
        // failure alert shown.
        appMgr.answerConfAppList(null);
        ShadowLooper.idleMainLooper();

        assertNull(fm.findFragmentByTag(AppListDialog.TAG));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertNull(fm.findFragmentByTag(AppsSignalingPanel.WAITING_DIALOG_TAG));
    }

    @Test
    public void externalShareSourceIsRegisteredStartedAndStopped() {
        ShareSourceHelperImpl helper = new ShareSourceHelperImpl();
        RecordingSource source = new RecordingSource();

        // Before the SDK's meeting exists the source is only kept.
        assertEquals(MobileRTCRawDataError.MobileRTCRawData_Success, helper.setExternalShareSource(source, null));
        SDKConfUIEventHandler.getInstance().onConfStatusChanged2(0, 0);

        // Once the SDK meeting exists but is not ready the call reports Uninitialized; after
        // ready, a null source is rejected as an invalid parameter.
        sdkMainBoard.setSDKConfAppCreated(true);
        assertEquals(MobileRTCRawDataError.MobileRTCRawData_Uninitialized, helper.setExternalShareSource(source, null));
        SdkStateHelper.setReady(true);
        assertEquals(MobileRTCRawDataError.MobileRTCRawData_Invalid_Param, helper.setExternalShareSource(null, null));

        RTCShareRawDataHelper rawData = RTCConference.getInstance().getShareRawDataHelper();
        // The raw-data helper takes its result code as an ordinal of the error enum, and
        // setExternalShareSource maps it back to that same error.
        rawData.setResultCode(MobileRTCRawDataError.MobileRTCRawData_Share_Module_Not_Ready.ordinal());
        assertEquals(MobileRTCRawDataError.MobileRTCRawData_Share_Module_Not_Ready, helper.setExternalShareSource(source, null));
        rawData.setResultCode(0);
        // Registering the same source again succeeds, but a different source while one is held is
        // WrongUsage.
        assertEquals(MobileRTCRawDataError.MobileRTCRawData_Success, helper.setExternalShareSource(source, null));
        assertEquals(MobileRTCRawDataError.MobileRTCRawData_Success, helper.setExternalShareSource(source, null));
        assertEquals(MobileRTCRawDataError.MobileRTCRawData_WrongUsage,
                helper.setExternalShareSource(new RecordingSource(), null));

        // Starting the share hands the source a live sender; stopping tells the source to stop and
        // destroys that sender.
        rawData.startShare();
        ShareSenderImpl sender = (ShareSenderImpl) source.events.get(0);
        assertFalse(sender.isDestroyed());
        rawData.stopShare();
        assertEquals("stop", source.events.get(1));
        assertTrue(sender.isDestroyed());

        // Stopping freed the slot for another source.
        assertEquals(MobileRTCRawDataError.MobileRTCRawData_Success,
                helper.setExternalShareSource(new RecordingSource(), null));
    }

    @Test
    public void preMeetingServiceHandsOutOneDirectShareHelper() {
        // The direct-share helper is created once and the same one is returned on every call.
        PreMeetingServiceImpl service = new PreMeetingServiceImpl();
        assertNotNull(service.getDirectShareService());
        assertSame(service.getDirectShareService(), service.getDirectShareService());
    }
}

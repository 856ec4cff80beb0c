/*
 * Exercises share-out against the default meeting instance: the permission repository's refusal
 * checks and the alerts they raise, the notification flows, and a camera share that forwards
 * frames into the meeting's share state. Each test takes its repository, presenter and
 * notification from the container that ShareOutModule hands out. Alerts are read back as
 * Robolectric's latest dialog after the main looper is idled. Meeting flags and status live on
 * singletons that outlive a test, so tearDown clears the conference flags, both share limits and
 * the process-running mark, and stops any share before the next test runs.
 */
package us.zoom.feature.shareout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

import com.belrozo.nydus.VideoCapturer;
import com.belrozo.nydus.camera.AbsCameraCapture;
import com.belrozo.videobox.ModelProvider;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.ZmShareState;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.conference.viewmodel.model.delegate.CameraCaptureDelegate;
import com.belrozo.videobox.sdk.SdkShareHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import us.zoom.feature.shareout.data.ShareOutAlert;
import us.zoom.feature.shareout.di.SharePresenterDiContainer;
import us.zoom.feature.shareout.notifacation.SharePresenterNotification;
import us.zoom.feature.shareout.presenter.SharePresenter;
import us.zoom.feature.shareout.repository.SharePresenterPermissionRepository;
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState;
import us.zoom.share.base.data.ShareOutOptionType;

/** Share-out checks answer from the meeting and show their alert; the notification bus; camera share. */
@RunWith(RobolectricTestRunner.class)
public class MeetingShareOutTest {

    /**
     * Taken from the ConfInstManager singleton, so a flag set through it stays set across tests
     * unless tearDown undoes it.
     */
    private final ZmDefaultConfContext context = ConfInstManager.getInstance().getDefaultConfInst().getConfContext();
    private ZmConfActivity activity;
    private SharePresenterDiContainer container;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can host the dialogs
        // the repository shows.
        activity = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        // The cast relies on ShareOutModule returning the presenter container, which supplies
        // every collaborator these tests use.
        container = (SharePresenterDiContainer) ShareOutModule.getDiContainer();
    }

    @After
    public void tearDown() {
        // Turns back off what the tests switch on, so a later test starts with sharing allowed and
        // no direct-share client.
        context.setFlag(ZmDefaultConfContext.Flag.FULL_SCREEN_MODE, false);
        context.setFlag(ZmDefaultConfContext.Flag.DIRECT_SHARE_CLIENT, false);
        ConfInstManager.getInstance().getDefaultConfInst().getConfStatus().setShareDisabledByInfoBarrier(false);
        ConfInstManager.getInstance().getDefaultConfInst().getConfStatus().setShareDisabledByExternalLimit(false);
        // Stopping here keeps a camera share left running by a failed assertion from carrying into
        // the next test.
        container.getSharePresenter().stopShare();
        VideoBoxApplication.getNonNullInstance().setConfProcessRunning(false);
    }

    /**
     * Alerts are posted to the main looper, so it is drained before the latest dialog is read; the
     * helper fails the test unless that dialog is showing.
     */
    private static AlertDialog shownAlert() {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Reads the body from the standard android.R.id.message view that AlertDialog uses for its
     * message text.
     */
    private String text(AlertDialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void refusedShareOutChecksShowTheirAlert() {
        SharePresenterPermissionRepository repository = container.getPermissionRepository();
        // With no restriction set, the share sheet may open.
        assertTrue(repository.canShowShareSheet());

        ConfInstManager.getInstance().getDefaultConfInst().getConfStatus().setShareDisabledByInfoBarrier(true);
        // With the information barrier and full-screen mode both set, the sheet check refuses and
        // shows the barrier alert, and sharing anything but the screen is refused as well.
        context.setFlag(ZmDefaultConfContext.Flag.FULL_SCREEN_MODE, true);
        assertFalse(repository.canShowShareSheet());
        assertEquals(activity.getString(us.zoom.videomeetings.R.string.zm_meeting_share_blocked_by_barrier), text(shownAlert()));
        assertFalse(repository.canShareOutExceptScreen());

        // Clearing the active network simulates being offline: a screen share still passes the
        // network check, while a Dropbox share is refused with the disconnected alert.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(repository.checkNetWorkBeforeShareOut(ShareOutOptionType.Screen.INSTANCE));
        assertFalse(repository.checkNetWorkBeforeShareOut(ShareOutOptionType.Dropbox.INSTANCE));
        assertEquals(activity.getString(us.zoom.videomeetings.R.string.zm_meeting_share_network_disconnected), text(shownAlert()));

        // As a direct-share client whose SDK helper forbids screen sharing, canShareOut refuses
        // and shows the cannot-share-screen alert.
        context.setFlag(ZmDefaultConfContext.Flag.DIRECT_SHARE_CLIENT, true);
        SdkShareHelper.getInstance().setCanShareScreen(false);
        assertFalse(repository.canShareOut(activity));
        assertEquals(activity.getString(us.zoom.videomeetings.R.string.zm_meeting_share_cannot_share_screen), text(shownAlert()));
        // The repository claims request code 1021 as one of its share-out codes.
        assertTrue(repository.isShareOutRelativeRequestCode(1021));
    }

    @Test
    public void anExternalLimitStopsTheShareAndItsAlertGoesWhenLifted() {
        SharePresenterPermissionRepository repository = container.getPermissionRepository();
        // While the external limit is on, the dialog check runs the stop callback exactly once and
        // shows the external-limit alert; the file-share check reports the same block as an
        // ExternalLimitBlockedAlert.
        ConfInstManager.getInstance().getDefaultConfInst().getConfStatus().setShareDisabledByExternalLimit(true);
        List<String> stopped = new ArrayList<>();
        repository.cancelShareDisabledByExternalLimitDialogIfNeed(() -> {
            stopped.add("stop");
            return Unit.INSTANCE;
        });
        assertEquals(List.of("stop"), stopped);
        AlertDialog alert = shownAlert();
        assertEquals(activity.getString(us.zoom.videomeetings.R.string.zm_meeting_share_external_limit), text(alert));
        assertTrue(repository.checkShareOutBlockWhenShareOutFile() instanceof ShareOutBlockedAlertState.ExternalLimitBlockedAlert);

        // After the limit is lifted, calling the same method again dismisses the alert shown
        // earlier once the looper has run.
        ConfInstManager.getInstance().getDefaultConfInst().getConfStatus().setShareDisabledByExternalLimit(false);
        repository.cancelShareDisabledByExternalLimitDialogIfNeed(() -> Unit.INSTANCE);
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());

        // Nobody else shares: the action sheet opens at once.
        List<String> opened = new ArrayList<>();
        // A null result means no block alert was raised, and the callback opened the sheet exactly
        // once.
        assertNull(repository.checkShareOutBlockAlertWhenShowActionSheet(() -> {
            opened.add("sheet");
            return Unit.INSTANCE;
        }));
        assertEquals(List.of("sheet"), opened);
    }

    @Test
    public void notificationsReachCollectorsAndLimitChangesReplay() throws Exception {
        // Alerts and limit changes travel on two flows of the same notification object: the first
        // keeps no replay, the second keeps its last value.
        SharePresenterNotification notification = container.getNotification();
        ShareOutAlert alert = new ShareOutAlert.StringResourceAlert(us.zoom.videomeetings.R.string.zm_alert_invalid_image);

        // The collector starts UNDISPATCHED so it is already subscribed when the launched emitter
        // runs; with no replay on the alerts flow, an alert emitted before subscription would be
        // lost and first() would never return.
        Object received = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            Deferred<?> first = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (s, c) -> FlowKt.first(notification.getAlerts(), (Continuation) c));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, c) -> notification.emitAlert(alert, (Continuation) c));
            return first.await((Continuation) cont);
        });
        assertEquals(alert, received);
        assertTrue("alerts are not replayed", notification.getAlerts().getReplayCache().isEmpty());

        // emitLimitChanged takes no value, yet the replay cache then holds true, which a later
        // subscriber receives first.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> notification.emitLimitChanged((Continuation) cont));
        assertEquals(List.of(true), notification.getLimitChanged().getReplayCache());
    }

    @Test
    public void cameraFramesReachTheMeetingDuringACameraShare() {
        // The conference process is marked running, and a back-facing camera with id 0 is
        // registered with the shadow CameraManager so startMyVideo(0) has a camera to open.
        VideoBoxApplication.getNonNullInstance().setConfProcessRunning(true);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        CameraManager cameras = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", camera);
        assertTrue(ZmVideoMultiInstHelper.getVideoMgr().startMyVideo(0));

        // A capture delegate started outside a share keeps capture disabled; starting a camera
        // share turns it on.
        CameraCaptureDelegate delegate = new CameraCaptureDelegate();
        delegate.startCameraCapture();
        assertFalse(delegate.isCaptureEnabled());
        SharePresenter presenter = container.getSharePresenter();
        assertTrue(presenter.startShare(activity, ShareOutOptionType.Camera.INSTANCE));
        assertTrue(delegate.isCaptureEnabled());

        AbsCameraCapture capture = VideoCapturer.getInstance().getCamera();
        ZmShareState state = ConfInstManager.getInstance().getDefaultConfInst().getShareState();
        // Counts are compared with this baseline because the share state belongs to the singleton
        // meeting and its list may already hold bitmaps.
        int sent = state.sentBitmaps.size();
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // One 64 by 48 frame delivered to the capture adds exactly one bitmap to the sent list and
        // marks the share as a camera share.
        capture.onFrame(frame, 64, 48);
        assertEquals(sent + 1, state.sentBitmaps.size());
        assertTrue(state.cameraShare);

        // After a stop and a restart, the shadow reports the torch of camera 0 as on.
        capture.stop();
        capture.start();
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // A disconnect posts its effects to the main looper; once it is idled, the camera model
        // reports no camera available and my video is stopped.
        capture.onDisconnected();
        ShadowLooper.idleMainLooper();
        assertFalse(ModelProvider.getCameraModel().getCameraAvailable().getValue());
        assertFalse(ZmVideoMultiInstHelper.isMyVideoStarted());

        // With capture and share both stopped, a further frame is dropped, so the count stays at
        // baseline plus one and the camera-share mark clears.
        delegate.stopCameraCapture();
        presenter.stopShare();
        capture.onFrame(frame, 64, 48);
        assertEquals(sent + 1, state.sentBitmaps.size());
        assertFalse(state.cameraShare);
    }
}

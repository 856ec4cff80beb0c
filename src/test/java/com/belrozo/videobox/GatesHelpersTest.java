/*
 * Exercises three groups of static helpers under Robolectric: the docs and notes feature gates,
 * the launcher that shows a block dialog when one business is stopped by another, and the proxy
 * managers that report conference connectivity. State is pushed into app singletons (the default
 * conference context, the docs manager, the application's process flags, the common app) and read
 * back through the helpers. Flags such as proctoring mode, the conference-process flag and the
 * clinical-note flag are switched back after use. The main looper is idled wherever a result is
 * posted rather than delivered directly.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.dialog.ClipsBlockedByMeetingDialog;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.utils.ZoomDocsUtils;
import com.belrozo.videobox.utils.ZoomNotesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import us.zoom.clinical.notes.dialog.ClinicalNotesBlockDialog;
import us.zoom.docs.jni.ConfDocsMgr;

/** The docs and notes gates, business blocking, and the business proxy managers. */
@RunWith(RobolectricTestRunner.class)
public class GatesHelpersTest {

    @Test
    public void docsGateAnswersFromTheDocsServiceAndNotesFallBack() {
        // The default instance's conference context holds the proctoring flag that the docs gate
        // reads.
        ZmDefaultConfContext context = ConfInstManager.getInstance().getDefaultConfInst().getConfContext();
        // Initializing the module and marking the docs manager available is the setup under which
        // the gate reports the service present and docs allowed.
        ZoomDocsUtils.DocsModuleInitializer.initDocsModule();
        ConfDocsMgr.getInstance().setAvailable(true);
        assertFalse(ZoomDocsUtils.DocsShareStatus.isDocsServiceMissing());
        assertTrue(ZoomDocsUtils.DocsShareStatus.isZoomDocsAvailableForMeeting());
        // Proctoring (restricted) mode turns docs off whatever the service says.
        context.setFlag(ZmDefaultConfContext.Flag.PROCTORING_MODE, true);
        assertFalse(ZoomDocsUtils.DocsShareStatus.isZoomDocsAvailableForMeeting());
        // Cleared again so the share checks below run with docs allowed.
        context.setFlag(ZmDefaultConfContext.Flag.PROCTORING_MODE, false);

        // The meeting screen's docs-share values follow the share.
        ZmConfActivity meeting = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        // Each LiveData is fetched before the share starts, so the values it receives can be read
        // afterwards.
        LiveData<String> started = ZoomDocsUtils.DocsShareLiveData.getStartShareData(meeting);
        LiveData<String> stopped = ZoomDocsUtils.DocsShareLiveData.getStopShareData(meeting);
        LiveData<Boolean> status = ZoomDocsUtils.DocsShareLiveData.getStatusChangeData(meeting);
        // Starts a share with empty info bytes; the idle below runs the posted updates before the
        // LiveData values are read.
        ConfDocsMgr.getInstance().onShareStarted("doc-9", true, new byte[0]);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("doc-9", started.getValue());
        assertEquals(Boolean.TRUE, status.getValue());
        assertTrue(ZoomDocsUtils.DocsShareStatus.isSharingDocsOrHost());
        assertFalse(ZoomDocsUtils.DocsShareStatus.isOtherSharingDocs());
        // No share info bytes: no info is parsed.
        assertNull(ZoomDocsUtils.DocsShareInfoProvider.getCollaborationDocsInfo());
        // Stopping through the actions helper clears the sharing state and posts the same doc id
        // as stopped, with a false status.
        ZoomDocsUtils.DocsShareActions.stopDocsShare();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ZoomDocsUtils.DocsShareStatus.isSharingDocs());
        assertEquals("doc-9", stopped.getValue());
        assertEquals(Boolean.FALSE, status.getValue());

        // No notes module is registered: its gates take their fallbacks.
        assertFalse(ZoomNotesHelper.isZoomNotesAvailable());
        // With no notes module, sharing stays locked and attendee sharing is refused.
        assertTrue(ZoomNotesHelper.isNotesShareLocked());
        assertFalse(ZoomNotesHelper.isAttendeeShareAllowed());
    }

    @Test
    public void aRunningMeetingBlocksAClipAndTheListenerHearsTheChoice() {
        // The home screen supplies the fragment manager that the block dialogs are added to.
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        // Records which button was pressed and the business type passed to it, as text.
        BusinessBlockDialLauncher.BlockDialListener listener = new BusinessBlockDialLauncher.BlockDialListener() {
            @Override
            public void onPositiveChoice(BusinessType blockType) {
                heard.add("switch " + blockType);
            }

            @Override
            public void onNegativeChoice(BusinessType blockType) {
                heard.add("stay " + blockType);
            }
        };
        // With no conference process flagged as running, nothing blocks a clip, so no dialog is
        // shown and false is returned.
        assertFalse(BusinessBlockDialLauncher.showBlockDialogIfNeeded(BusinessType.ClipBusiness.INSTANCE,
                home.getSupportFragmentManager(), listener));

        // Marking the conference process running is what makes the meeting business block the
        // clip.
        VideoBoxApplication.getNonNullInstance().setConfProcessRunning(true);
        assertTrue(BusinessBlockDialLauncher.showBlockDialogIfNeeded(BusinessType.ClipBusiness.INSTANCE,
                home.getSupportFragmentManager(), listener));
        // The dialog's tag is the blocked business's name and the blocking business's name joined
        // by an underscore.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("ClipBusiness_MeetingBusiness");
        assertTrue(dialog instanceof ClipsBlockedByMeetingDialog);
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("switch MeetingBusiness"), heard);
        // Reset so the meeting no longer counts as running in the checks below.
        VideoBoxApplication.getNonNullInstance().setConfProcessRunning(false);

        // Clinical notes block a call with their own dialog; the call's toast path says so too.
        ZmPTApp.getInstance().getCommonApp().setClinicalNoteMeetingInProgress(true);
        // Unlike showBlockDialogIfNeeded, checkAndShowBlockDialog returns the blocking business
        // type, and it accepts a null listener.
        assertSame(BusinessType.ClinicalNoteBusiness.INSTANCE, BusinessBlockDialLauncher.checkAndShowBlockDialog(
                BusinessType.SipBusiness.INSTANCE, home.getSupportFragmentManager(), null));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("SipBusiness_ClinicalNoteBusiness")
                instanceof ClinicalNotesBlockDialog);
        // The SIP business's toast check returns true and leaves a toast for ShadowToast to find.
        assertTrue(BusinessType.SipBusiness.showBlockingToast());
        assertNotNull(ShadowToast.getLatestToast());
        ZmPTApp.getInstance().getCommonApp().setClinicalNoteMeetingInProgress(false);
    }

    @Test
    public void proxyManagersHandOutTheInstalledCheckers() {
        // Both proxy getters hand out an instance rather than null.
        assertNotNull(BusinessProxyMgr.getBusinessProxy());
        assertNotNull(BusinessProxyMgr.getMeetingBusinessProxy());
        VideoBoxApplication.getNonNullInstance().setConfProcessRunning(true);
        // The PT-side manager's connectivity follows the application's conference-process flag in
        // both directions.
        assertTrue(BusinessPTProxyMgr.hasConfConnect());
        VideoBoxApplication.getNonNullInstance().setConfProcessRunning(false);
        assertFalse(BusinessPTProxyMgr.hasConfConnect());
        // The conference-side manager's answer equals the login app's web sign-on state, whatever
        // that state is at this point.
        assertEquals(us.zoom.module.api.sign.LoginApp.getInstance().isWebSignedOn(), BusinessConfProxyMgr.hasConfConnect());
    }
}

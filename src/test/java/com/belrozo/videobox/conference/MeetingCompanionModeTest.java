/*
 * Tests companion-mode handling inside the conference activity: answering a leave request from
 * another instance, showing a tip when a leave response arrives, and refreshing the scene after
 * leaving. Every test builds a ZmConfActivity and sets ZmCompanionModeMgr's state first. Requests
 * and responses come in through the LeaveRequest entry points. Each one posts UI work, so the main
 * looper is idled before anything is checked.
 */
package com.belrozo.videobox.conference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.multiinst.companionmode.ZmCompanionModeMgr;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.conference.viewmodel.model.ZmCompanionModeMultiInstModel;
import com.belrozo.videobox.view.tips.TipType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.switchscene.data.SwitchMainInsideSceneReason;
import us.zoom.switchscene.helper.SwitchSceneHelper;
import us.zoom.switchscene.viewmodel.SwitchSceneViewModel;

/** Companion-mode leave requests open their dialog and are answered; responses show a tip. */
@RunWith(RobolectricTestRunner.class)
public class MeetingCompanionModeTest {

    private ZmConfActivity activity;

    @Before
    public void setUp() {
        // The activity must exist before requests arrive, because the dialogs and tips are shown
        // on it.
        activity = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        ZmCompanionModeMgr.setState(true, true, true);
    }

    /**
     * Delivers a request for instance 1 from the given node and returns the dialog it opens. If no
     * AlertDialog is showing, the assert fails.
     */
    private AlertDialog requestFrom(long nodeId) {
        ZmCompanionModeMgr.LeaveRequest.onRequestReceived(1, nodeId);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /**
     * Answers are recorded in order, so the newest one belongs to the most recent dialog.
     */
    private static ZmCompanionModeMgr.LeaveRequest.Answer lastAnswer() {
        List<ZmCompanionModeMgr.LeaveRequest.Answer> answers = ZmCompanionModeMgr.LeaveRequest.getAnswers();
        return answers.get(answers.size() - 1);
    }

    @Test
    public void aLeaveRequestIsAnsweredFromItsDialog() {
        AlertDialog dialog = requestFrom(16778241L);
        // Accepting records an answer that carries the request's node and instance index.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(lastAnswer().accepted);
        assertEquals(16778241L, lastAnswer().nodeId);
        assertEquals(1, lastAnswer().instanceIndex);
        // An accepted request records "switch" as the way companion mode was left.
        assertEquals("switch", ZmCompanionModeMgr.getLeftBy());
        assertFalse(dialog.isShowing());

        // Closed without a button the request is declined.
        ZmCompanionModeMgr.setState(true, true, true);
        // The state is set again before this second request because the first answer changed it.
        AlertDialog second = requestFrom(16778242L);
        // Dismissing the dialog sends a decline. Companion mode stays enabled because nothing was
        // accepted.
        second.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(lastAnswer().accepted);
        assertEquals(16778242L, lastAnswer().nodeId);
        assertTrue(ZmCompanionModeMgr.isEnabled());
    }

    @Test
    public void aResponseShowsTheResponderTip() {
        // The responder is added to instance 1's user list so the tip can show the name "Ann".
        ConfInstManager.getInstance().getConfInst(1).getUserList().addUser(new CmmUser(16778243L, "Ann"));
        ZmCompanionModeMgr.LeaveRequest.onResponseReceived(1,
                new ZmCompanionModeMgr.LeaveRequest.Response(16778243L, false));
        ShadowLooper.idleMainLooper();

        DialogFragment tip = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TipType.TIP_ZE_COMPANION_MODE_PLIST.name());
        assertNotNull(tip);
        // The tip's text is the first child of the dialog's content view.
        TextView text = (TextView) ((android.view.ViewGroup) tip.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Worked example: the name "Ann", a space, then the decline tip string.
        assertEquals("Ann " + activity.getString(us.zoom.videomeetings.R.string.zm_ze_companion_mode_plist_decline_stream_tip_540908),
                text.getText().toString());

        // Advancing the clock by 4 seconds lets the tip time out and remove itself.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(tip.isAdded());
    }

    @Test
    public void leavingCompanionModeRefreshesTheScene() {
        SwitchSceneViewModel scenes = SwitchSceneHelper.getViewModel(activity);
        List<SwitchMainInsideSceneReason> reasons = new ArrayList<>();
        // Every scene change is collected so the newest reason can be checked after the action
        // runs.
        scenes.mainInsideSceneLiveData.observe(activity, state -> reasons.add(state.reason));

        ZmCompanionModeMultiInstModel.SwitchSceneAction.execute(activity);
        // Running the switch-scene action posts a Refresh reason to the main-inside scene data.
        assertEquals(SwitchMainInsideSceneReason.Refresh, reasons.get(reasons.size() - 1));
    }
}

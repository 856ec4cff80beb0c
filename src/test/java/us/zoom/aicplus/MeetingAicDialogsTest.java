/*
 * Checks how the host answers assistant start requests and enable offers. Each test stores request
 * or setting info on the AicDialogHelper and opens a dialog through its static showDialog. It then
 * finds the dialog by its class-name tag once the main looper has run, clicks one button, and
 * reads the replies, the started features, the applied or enabled query settings, the reported
 * events or a started browser intent. setUp makes a fresh local user, adds a second participant,
 * stops all features and re-allows start requests. The reply and event lists carry over between
 * tests, so tests note a size first and read the entries appended after it.
 */
package us.zoom.aicplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.ui.ZmConfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import us.zoom.aicplus.conf.dialog.internal.AicDialogHelper;
import us.zoom.aicplus.conf.dialog.receive.EnableFreeSummaryDialog;
import us.zoom.aicplus.conf.dialog.receive.EnableSummaryDialog;
import us.zoom.aicplus.conf.dialog.receive.RequestToStartQueryDialog;
import us.zoom.aicplus.conf.dialog.receive.RequestToStartSummaryMsgDialog;
import us.zoom.aicplus.conf.mgr.AicManager;
import us.zoom.component.sdk.meetingsdk.MeetingSdkConstants;
import us.zoom.component.sdk.meetingsdk.api.MeetingApiProvider;
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;
import us.zoom.uicommon.dialog.ZmConfirmDialog;

/** The host answers AI Companion start requests and enable offers. */
@RunWith(RobolectricTestRunner.class)
public class MeetingAicDialogsTest {

    private ZmConfActivity activity;
    private FragmentManager fm;
    private CmmUser myself;
    /**
     * Meeting id 1, passed both to showDialog and to the start-request allowance.
     */
    private final MeetingComponentApi conf = new MeetingComponentApi(1);
    private final AicDialogHelper helper = AicDialogHelper.from(MeetingSdkConstants.INSTANCE);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
        myself = new CmmUser(16778240L, "Host");
        ConfInstManager.getInstance().getDefaultUserList().setMyself(myself);
        ConfInstManager.getInstance().getDefaultUserList().addUser(new CmmUser(16778241L, "Ann"));
        AicManager.getInstance().stopAll();
        // Deny-all turns this off, so it is turned back on before each test.
        helper.setStartRequestAllowed(conf, true);
    }

    /**
     * allFeatures decides whether accepting starts both features. Query setting id 5 is what gets
     * applied, and the two descriptions are the texts shown to an original host and to any other
     * host.
     */
    private static ConfAppProtos.RequestToStartAICompanionConfirmDialogInfo request(boolean allFeatures) {
        return ConfAppProtos.RequestToStartAICompanionConfirmDialogInfo.newBuilder()
                .setAllFeatures(allFeatures).setRecommandQuerySettingId(5)
                .setDescriptionForOriginalHost("Ann asks the owner").setDescriptionForNormalHost("Ann asks a host")
                .build();
    }

    /**
     * Runs pending looper work so the fragment transaction commits and the dialog exists. It then
     * fetches the dialog by tag and fails if none was added.
     */
    private ZmConfirmDialog shown(String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) fm.findFragmentByTag(tag);
        assertNotNull(fragment);
        return (ZmConfirmDialog) fragment.getDialog();
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given string.
     */
    private static boolean showsText(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Idles after the click so the handlers the click posts have run before the asserts.
     */
    private static void click(ZmConfirmDialog dialog, int which) {
        dialog.getButtonView(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<MeetingApiProvider.StartRequestApi.Reply> replies() {
        return MeetingSdkConstants.INSTANCE.getApiProvider().getRequestApi().getStartRequestApi().getReplies();
    }

    private static MeetingApiProvider.QuerySettingApi querySettings() {
        return MeetingSdkConstants.INSTANCE.getApiProvider().getAicApi().getQuerySettingApi();
    }

    @Test
    public void startingAllFeaturesFromTheSummaryRequestAcceptsItAndStartsBoth() {
        myself.setOriginalHost(true);
        helper.setRequestToStartDialogInfo(request(true));
        // Counted before the dialog, so the reply at this index is the one this dialog sends.
        int replies = replies().size();

        RequestToStartSummaryMsgDialog.showDialog(fm, conf, "req-1", 16778241L);
        ZmConfirmDialog dialog = shown(RequestToStartSummaryMsgDialog.class.getName());
        // With all features requested, the positive button carries the "start" label.
        assertEquals(activity.getString(us.zoom.videomeetings.R.string.zm_aic_plus_start_806694),
                dialog.getButtonView(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        MeetingApiProvider.StartRequestApi.Reply reply = replies().get(replies);
        assertEquals("req-1", reply.reqId);
        assertEquals(16778241L, reply.sendId);
        // Accepting all features starts both summary and query, and applies query setting 5 as the
        // last entry.
        assertTrue(reply.accepted);
        assertTrue(AicManager.getInstance().isMeetingSummaryStarted());
        assertTrue(AicManager.getInstance().isMeetingQueryStarted());
        List<Integer> applied = querySettings().getAppliedQuerySettings();
        assertEquals(Integer.valueOf(5), applied.get(applied.size() - 1));
        myself.setOriginalHost(false);
    }

    @Test
    public void denyAndDenyAllRefuseTheRequestAsTheirCallersMeanIt() {
        helper.setRequestToStartDialogInfo(request(false));
        int replies = replies().size();

        RequestToStartSummaryMsgDialog.showDialog(fm, conf, "req-2", 16778241L);
        // The neutral button refuses without starting the summary.
        click(shown(RequestToStartSummaryMsgDialog.class.getName()), DialogInterface.BUTTON_NEUTRAL);
        assertFalse(replies().get(replies).accepted);
        assertFalse(AicManager.getInstance().isMeetingSummaryStarted());

        RequestToStartQueryDialog.showDialog(fm, conf, "req-3", 16778241L);
        ZmConfirmDialog query = shown(RequestToStartQueryDialog.class.getName());
        // The local user is not the original host here, so the dialog shows the normal-host
        // description.
        assertTrue(showsText(query.getWindow().getDecorView(), "Ann asks a host"));
        // The negative button refuses this request and also turns off further start requests.
        click(query, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(helper.isStartRequestAllowed());
        assertEquals("req-3", replies().get(replies + 1).reqId);
        assertFalse(replies().get(replies + 1).accepted);

        RequestToStartQueryDialog.showDialog(fm, conf, "req-4", 16778241L);
        // This request has allFeatures false, so accepting it starts the query feature alone.
        click(shown(RequestToStartQueryDialog.class.getName()), DialogInterface.BUTTON_POSITIVE);
        assertTrue(replies().get(replies + 2).accepted);
        assertTrue(AicManager.getInstance().isMeetingQueryStarted());
        assertFalse("only questions were asked for", AicManager.getInstance().isMeetingSummaryStarted());
    }

    @Test
    public void enablingFreeSummaryForARequestTurnsTheSettingOnAndLaterDeclines() {
        myself.setMeetingAccountAdmin(true);
        // Setting type 1 leads the positive button to enable query setting 1 and report event code
        // 3.
        helper.setEnableSettingType(1);
        int events = AicManager.getInstance().getReportedEvents().size();

        EnableFreeSummaryDialog.showDialog(fm, conf, 16778241L, true);
        ZmConfirmDialog dialog = shown(EnableFreeSummaryDialog.class.getName());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(querySettings().getEnabledQuerySettings().contains(1));
        assertEquals(3, AicManager.getInstance().getReportedEvents().get(events).code);

        EnableFreeSummaryDialog.showDialog(fm, conf, 16778241L, true);
        // Declining records the sender's id as the last entry in the declined list.
        click(shown(EnableFreeSummaryDialog.class.getName()), DialogInterface.BUTTON_NEGATIVE);
        List<Long> declined = helper.getDeclinedEnableRequests();
        assertEquals(Long.valueOf(16778241L), declined.get(declined.size() - 1));
        myself.setMeetingAccountAdmin(false);
    }

    @Test
    public void enableSummaryInTheWebOpensTheSettingsPage() {
        myself.setMeetingAccountAdmin(true);
        // Setting type 2 sends the positive button to this web URL through an ACTION_VIEW intent.
        helper.setEnableSettingType(2);
        helper.setWebSettingUrl("https://meet.example.com/profile/setting#aic");

        EnableSummaryDialog.showDialog(fm, conf, 16778241L);
        click(shown(EnableSummaryDialog.class.getName()), DialogInterface.BUTTON_POSITIVE);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://meet.example.com/profile/setting#aic", browser.getData().toString());

        // Not now only reports; an unknown sender makes no dialog content.
        int events = AicManager.getInstance().getReportedEvents().size();
        EnableSummaryDialog.showDialog(fm, conf, 16778241L);
        // The neutral button reports event code 5.
        click(shown(EnableSummaryDialog.class.getName()), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(5, AicManager.getInstance().getReportedEvents().get(events).code);
        myself.setMeetingAccountAdmin(false);
    }
}

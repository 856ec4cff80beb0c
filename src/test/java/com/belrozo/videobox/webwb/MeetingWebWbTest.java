/*
 * Tests the meeting web whiteboard against a Robolectric-built ZmConfActivity and the shared
 * ConfInstManager. It covers host-script injection and messages into a WebView, share permission,
 * settings that pass through the JNI manager once it is set up, the dialog offering the classic
 * whiteboard, and the SDK viewer fragment loading pages. setUp registers the local user and turns
 * on the web whiteboard flag. tearDown resets the manager, SDK readiness, the share allowance and
 * the breakout status. Host and co-host flags on the user are reset by the tests that set them.
 */
package com.belrozo.videobox.webwb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.util.ServerUrlHelper;
import com.belrozo.videobox.webwb.jni.MeetingWebWbContainerSink;
import com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr;
import com.belrozo.videobox.webwb.utils.MeetingWebWbUtils;
import com.belrozo.videobox.webwb.utils.WebWbPermissionChecker;
import com.belrozo.videobox.webwb.utils.WebWbShareState;
import com.belrozo.videobox.webwb.utils.ZmSwitchOldWbTipHelper;
import com.belrozo.videobox.webwb.view.WebWbView;
import com.belrozo.videobox.webwb.web.WbDarkModeJsBuilder;
import com.belrozo.videobox.webwb.webview.WebWbHostJs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import us.zoom.internal.helper.SdkStateHelper;
import us.zoom.internal.view.WebWbViewerFragment;

/** The whiteboard page over JS, share permission, settings, the classic tip, the SDK viewer. */
@RunWith(RobolectricTestRunner.class)
public class MeetingWebWbTest {

    /**
     * A singleton shared by every test, so anything set on it lasts until tearDown or a test
     * resets it.
     */
    private final ConfInstManager mgr = ConfInstManager.getInstance();
    private ZmConfActivity activity;
    private CmmUser myself;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        // Registered as the local user; the permission and setup checks below read its host and
        // co-host flags.
        myself = new CmmUser(16778240L, "Me");
        mgr.getDefaultUserList().setMyself(myself);
        mgr.getDefaultConfInst().getConfContext().setFlag(ZmDefaultConfContext.Flag.WEB_WHITEBOARD_ENABLED, true);
    }

    @After
    public void tearDown() {
        WebWbManager.getInstance().reset();
        SdkStateHelper.setReady(false);
        mgr.getDefaultConfInst().getConfStatus().setAllowedShareWhiteboard(false);
        mgr.getDefaultConfInst().getConfStatus().setNewBOStatus(IDefaultConfStatus.NEW_BO_NONE);
    }

    @Test
    public void hostScriptIsInjectedThenThePageIsToldAndMessagesReachItsCallback() {
        WebView webView = new WebView(activity);
        ShadowWebView shadow = shadowOf(webView);

        // The script defines window.whiteboardHost and registers through
        // WhiteboardHostInterface.setListener. window.onJsInitd() is evaluated only once the
        // evaluation callback fires, so the page is told the host is ready only after the host
        // object exists.
        WebWbHostJs.injectHostScript(webView, true);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("window.whiteboardHost"));
        assertTrue(shadow.getLastEvaluatedJavascript().contains("WhiteboardHostInterface.setListener"));
        // Stands in for the WebView finishing the injected script; this is what triggers the ready
        // call.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("window.onJsInitd()"));

        WebWbHostJs.sendJsMessage(webView, "{\"a\":1}");
        // The message string goes in verbatim as the single argument to window.callbackFunc.
        assertEquals("window.callbackFunc({\"a\":1})", shadow.getLastEvaluatedJavascript());

        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        // The dark-mode message is built from the UiModeManager night mode and wrapped as an
        // inMeetingMessage carrying isDarkMode.
        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
        WbDarkModeJsBuilder.setDarkModeTheme(webView);
        assertEquals("window.callbackFunc({\"type\":\"inMeetingMessage\",\"data\":{\"isDarkMode\":true,"
                + "\"messageName\":\"isDarkMode\"}})", shadow.getLastEvaluatedJavascript());
        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
        WbDarkModeJsBuilder.setDarkModeTheme(webView);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("\"isDarkMode\":false"));
    }

    @Test
    public void hostsAndAllowedAttendeesMayShareTheWhiteboard() {
        // A user with no host role and no allowance may not share. Either the meeting-wide
        // allowance or co-host rights is enough on its own.
        assertFalse(WebWbPermissionChecker.INSTANCE.canShareWhiteboard());
        mgr.getDefaultConfInst().getConfStatus().setAllowedShareWhiteboard(true);
        assertTrue(WebWbPermissionChecker.INSTANCE.canShareWhiteboard());
        mgr.getDefaultConfInst().getConfStatus().setAllowedShareWhiteboard(false);
        myself.setCoHost(true);
        assertTrue(WebWbPermissionChecker.INSTANCE.canShareWhiteboard());
        myself.setCoHost(false);
    }

    @Test
    public void settingsGoThroughTheManagerOnceItIsInitialised() {
        // Before setup there is no manager to read from, so the getters fall back to 0 and false.
        assertEquals(0, MeetingWebWbUtils.INSTANCE.getWhoCanShare());
        assertFalse(MeetingWebWbUtils.INSTANCE.isAllowShare());

        // Joining a breakout room skips the setup; an attendee who may not share skips it too.
        mgr.getDefaultConfInst().getConfStatus().setNewBOStatus(IDefaultConfStatus.NEW_BO_JOINING);
        myself.setHost(true);
        MeetingWebWbUtils.tryInitAndRegisterJniSinkOnConfReady();
        assertNull(WebWbManager.getInstance().getJniMgr());
        mgr.getDefaultConfInst().getConfStatus().setNewBOStatus(IDefaultConfStatus.NEW_BO_NONE);
        myself.setHost(false);
        MeetingWebWbUtils.tryInitAndRegisterJniSinkOnConfReady();
        assertNull(WebWbManager.getInstance().getJniMgr());

        myself.setHost(true);
        MeetingWebWbUtils.tryInitAndRegisterJniSinkOnConfReady();
        MeetingWebWbJniMgr jni = WebWbManager.getInstance().getJniMgr();
        assertNotNull(jni);
        // The JNI manager created by setup is bound to the container sink's native handle.
        assertEquals(MeetingWebWbContainerSink.getNativeHandle(), jni.getSinkHandle());

        MeetingWebWbUtils.INSTANCE.setWhoCanShare(1);
        MeetingWebWbUtils.INSTANCE.setAllowShare(true);
        // ROLE_ALL is what makes isAllCanGrabShare true.
        MeetingWebWbUtils.INSTANCE.setWhoCanGrabShare(MeetingWebWbJniMgr.ROLE_ALL);
        assertEquals(1, MeetingWebWbUtils.INSTANCE.getWhoCanShare());
        assertTrue(MeetingWebWbUtils.INSTANCE.isAllowShare());
        assertTrue(MeetingWebWbUtils.isAllCanGrabShare());

        // When the third argument is false, openActiveDoc opens doc-7 and appends one event. When
        // it is true, the second call adds nothing, so the count stays at events + 1.
        jni.setPresenting("doc-7", 16778250L, false);
        int events = MeetingWebWbContainerSink.getOpenDocEvents().size();
        MeetingWebWbUtils.INSTANCE.openActiveDoc();
        assertEquals("doc-7", MeetingWebWbContainerSink.getOpenDocEvents().get(events).first);
        jni.setPresenting("doc-7", 16778250L, true);
        MeetingWebWbUtils.INSTANCE.openActiveDoc();
        assertEquals(events + 1, MeetingWebWbContainerSink.getOpenDocEvents().size());

        MeetingWebWbUtils.openCanvas("wv-1");
        MeetingWebWbUtils.openDashBoard();
        // The manager was just created, so its first two recorded requests are these two, in call
        // order, as "canvas:<id>" and "dashboard".
        assertEquals("canvas:wv-1", jni.getRequests().get(0));
        assertEquals("dashboard", jni.getRequests().get(1));

        // Reset drops the JNI manager, and the share lock reads false afterwards.
        MeetingWebWbUtils.INSTANCE.resetWebWb();
        assertNull(WebWbManager.getInstance().getJniMgr());
        assertFalse(MeetingWebWbUtils.isLockShare());
        myself.setHost(false);
    }

    @Test
    public void classicWhiteboardTipOffersBothActionsAndTheSettingsPage() {
        // The settings URL is the web server URL followed by
        // "/profile/setting?tab=meeting#whiteboard".
        ServerUrlHelper.setWebServerUrl("https://meet.example.com");
        assertEquals("https://meet.example.com/profile/setting?tab=meeting#whiteboard",
                ZmSwitchOldWbTipHelper.getProfileSettingUrl());

        mgr.getDefaultConfInst().getConfContext().setFlag(ZmDefaultConfContext.Flag.WEB_WHITEBOARD_ENABLED, false);
        WebWbShareState.setOpenOldWb(false);
        // With the web whiteboard flag off, clicking "open classic" leaves the shared state false.
        ZmSwitchOldWbTipHelper.clickOpenOldWb();
        assertFalse(WebWbShareState.isOpenOldWb());

        mgr.getDefaultConfInst().getConfContext().setFlag(ZmDefaultConfContext.Flag.WEB_WHITEBOARD_ENABLED, true);
        WebWbManager.getInstance().init();
        // The helper returns null, yet a dialog is shown; the test takes it from the latest-dialog
        // shadow.
        assertNull(ZmSwitchOldWbTipHelper.showSwitchTip(activity));
        AlertDialog tip = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The positive button switches to the classic whiteboard. The looper must idle before both
        // the switcher and the shared state read true.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(WebWbManager.getInstance().getOldWbSwitcher().isOpenOldWb());
        assertTrue(WebWbShareState.isOpenOldWb());

        // "Don't show again" is kept on the JNI manager, which is why init was called first.
        ZmSwitchOldWbTipHelper.clickDontShowAgain();
        assertTrue(WebWbManager.getInstance().getJniMgr().isBackClassicWBTipHidden());

        ZmSwitchOldWbTipHelper.showSwitchTip(activity);
        tip = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The neutral button opens the settings URL in a browser through an ACTION_VIEW intent.
        tip.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(ZmSwitchOldWbTipHelper.getProfileSettingUrl(), browser.getData().toString());
    }

    @Test
    public void sdkViewerLoadsTheWhiteboardOnALoadRequestOfType2() {
        WebWbManager.getInstance().init();
        WebWbViewerFragment viewer = new WebWbViewerFragment(activity);
        // commitNow creates the fragment's view at once, so getView returns the WebView below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, viewer).commitNow();
        WebView view = (WebView) viewer.getView();

        // Before the SDK is ready requests are dropped; other load types do nothing.
        MeetingWebWbContainerSink.loadUrl(2, "https://wb.example.com/early");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(view).getLastLoadedUrl());

        SdkStateHelper.setReady(true);
        // Even with the SDK ready, load type 1 loads nothing; only type 2 reaches the viewer.
        MeetingWebWbContainerSink.loadUrl(1, "https://wb.example.com/dashboard");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(view).getLastLoadedUrl());
        MeetingWebWbContainerSink.loadUrl(2, "https://wb.example.com/board/7");
        ShadowLooper.idleMainLooper();
        assertEquals("https://wb.example.com/board/7", shadowOf(view).getLastLoadedUrl());

        // The loaded page gets window.whiteboardHost; what it sends reaches the native side.
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://wb.example.com/board/7");
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("window.whiteboardHost"));
        // The object registered under the interface name is a HostInterface. getVersion answers
        // with a fixed JSON, and send forwards the page's text to the JNI manager as a
        // "message:<json>" request.
        WebWbView.HostInterface host = (WebWbView.HostInterface) shadowOf(view)
                .getJavascriptInterface(WebWbHostJs.getJsInterfaceName());
        assertEquals("{\"version\":1}", host.getVersion());
        host.send("{\"type\":\"ready\"}");
        assertTrue(WebWbManager.getInstance().getJniMgr().getRequests().contains("message:{\"type\":\"ready\"}"));
    }
}

/*
 * Tests covering queued screen tasks and the Intune login assistant, driven by Robolectric on the
 * main looper. Each screen test builds an activity, adds a task to the shared UiTaskQueue
 * singleton and idles the looper. It then checks what the task opened: an activity, a dialog
 * fragment, or a confirmation dialog followed by a browser view. The Intune test walks one token
 * through three steps: MSALUtil acquires it, the assistant forwards it to LoginApp, and an
 * interrupted login finishes the open LoginActivity.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.belrozo.videobox.dialog.ActionDialogHelper;
import com.belrozo.videobox.ptapp.PTAppProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import us.zoom.intunelib.IIntuneLoginAssistant;
import us.zoom.intunelib.MSALUtil;
import us.zoom.intunelib.ZmIntuneLoginManager;
import us.zoom.module.api.sign.LoginApp;
import us.zoom.uicommon.model.UiTaskQueue;

/** Queued screen tasks, and the Intune login assistant. */
@RunWith(RobolectricTestRunner.class)
public class TasksHelpersTest {

    /**
     * Queued tasks are posted to the main looper, so nothing they do is visible until this runs
     * the pending messages.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ageConfirmationRunsOnTheWelcomeScreenOnly() {
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        // The queue is a process-wide singleton, so this task stays pending after the home screen
        // refuses it.
        UiTaskQueue.getInstance().addTask(new AgeConfirmTask("age", "You must be 16 or older."));
        idle();
        // The home screen is not one the task accepts, so nothing opens there.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());

        // Finishing the home screen first leaves the welcome screen as the one the queue offers
        // the next task to.
        home.finish();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // This task gets a name different from the first one, which may still be queued.
        UiTaskQueue.getInstance().addTask(new AgeConfirmTask("age2", "You must be 16 or older."));
        idle();
        Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertEquals(ConfirmAgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("You must be 16 or older.", next.getStringExtra(ConfirmAgeActivity.ARG_AGE_INFO));
    }

    @Test
    public void defaultActionShowsTheActionDialog() {
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        UiTaskQueue.getInstance().addTask(new DefaultActionTask("default"));
        idle();
        // The dialog is found by the helper's tag, so it must have been added through this
        // activity's support fragment manager.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(ActionDialogHelper.TAG));
    }

    @Test
    public void govSignInStartsTheWebLoginAfterConfirmation() {
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        PTAppProtos.WebLaunchedToLoginParam param = PTAppProtos.WebLaunchedToLoginParam.newBuilder()
                .setSnsType(100).setSsoVanityURL("gov.example.com").build();
        // The state is set to 3 before the task runs, and the final check expects 0 once the user
        // confirms.
        LoginApp.getInstance().updateLoginState(3);
        UiTaskQueue.getInstance().addTask(new GovSignInTask("gov", param));
        idle();
        // The task shows an androidx AlertDialog before starting anything, and only its positive
        // button moves on.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click handler's work is posted as well, so the looper is idled again before the
        // results are checked.
        idle();
        assertEquals(0, LoginApp.getInstance().getLoginState());
        // The browser is started from the application context, so the intent is read from the
        // application's shadow and not from the activity.
        Intent browser = Shadows.shadowOf(VideoBoxApplication.getNonNullInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://gov.example.com/signin?sns=100", browser.getDataString());
    }

    @Test
    public void intuneAssistantForwardsToTheSignInApp() {
        IIntuneLoginAssistant assistant = ZmIntuneLoginManager.getInstance().getLoginAssistant();
        assertTrue(assistant instanceof IntuneLoginAssistantImpl);
        MSALUtil.acquireToken();
        // While MSALUtil is acquiring a token, the sign-in service reports that an Intune token
        // fetch is in progress.
        assertTrue(new com.belrozo.videobox.signin.ZmSignInServiceImpl().isIntuneFetchingToken());
        MSALUtil.onTokenAcquired("msal-token");
        assertEquals("msal-token", MSALUtil.getToken());

        // The assistant hands the token to LoginApp, which keeps it as pending and marks the login
        // as authenticating.
        assistant.loginMicrosoftWithToken(MSALUtil.getToken());
        assertEquals("msal-token", LoginApp.getInstance().getPendingMicrosoftToken());
        assertTrue(LoginApp.getInstance().isAuthenticating());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An interrupted login must finish the sign-in screen that is currently open.
        assistant.onLoginInterrupted();
        assertTrue(login.isFinishing());
    }
}

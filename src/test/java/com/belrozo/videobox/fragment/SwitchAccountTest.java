/*
 * Drives SwitchAccountActivity against the shared LoginApp instance. Each test saves two accounts,
 * opens the page in switch, sign-out or history mode through intent extras, taps rows of its
 * RecyclerView, and checks the saved accounts, the login state, and the activity or result the
 * page hands on. Rows are read only after forcing a measure and layout. The page's controller is
 * kept so it can be torn down after each test.
 */
package com.belrozo.videobox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.LauncherActivity;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.SwitchAccountActivity;
import com.belrozo.videobox.ptapp.LogoutHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import us.zoom.module.api.sign.LoginApp;
import us.zoom.module.api.sign.model.UserAccount;
import us.zoom.videomeetings.R;

/** The saved-account page switches to, signs out of and adds accounts of the sign-in service. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {

    /**
     * This is a singleton shared by every test, which is why it is reset before each one.
     */
    private final LoginApp mApp = LoginApp.getInstance();

    @Before
    public void saveTwoAccounts() {
        // Removes whatever earlier tests left, so each test starts with exactly the two accounts
        // below.
        for (UserAccount a : mApp.getUserAccounts()) {
            mApp.removeAccount(a.snsType, a.zoomUid, a.url);
        }
        mApp.signIn(new UserAccount("uid-a", "https://a.example", 100));
        // uid-b is saved last yet shows at position 0, so the list runs newest first.
        mApp.signIn(new UserAccount("uid-b", "https://b.example", 100));
    }

    /**
     * Set by open; closePage uses it without a null check, so each test must call open.
     */
    private ActivityController<SwitchAccountActivity> mController;

    /** The page stops listening to the engine when its screen goes. */
    @After
    public void closePage() {
        mController.pause().stop().destroy();
    }

    private SwitchAccountActivity open(int pageName, boolean showBottom) {
        // pageName is a string resource id that picks the mode; showBottom false hides the bottom
        // bar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwitchAccountActivity.class)
                .putExtra("pageName", pageName).putExtra("showBottom", showBottom);
        mController = Robolectric.buildActivity(SwitchAccountActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return mController.get();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.zm_signin_history_recyclerview);
        // A RecyclerView binds no rows until it is measured and laid out. The fixed 1000 by 2000
        // size leaves room for every row, so findViewHolderForAdapterPosition returns a holder
        // instead of null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static void tap(Activity activity, int position) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String uidAt(Activity activity, int position) {
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.txtAccountName)).getText().toString();
    }

    @Test
    public void tappingASavedAccountSwitchesToItAndOpensSignIn() {
        // Logging out first means the later isLoggedIn check shows that the tap itself signed in.
        mApp.logout();
        SwitchAccountActivity activity = open(R.string.zm_btn_switch_account, true);
        assertEquals("uid-b", uidAt(activity, 0));
        assertEquals("uid-a", uidAt(activity, 1));

        // Position 1 is uid-a, the older account.
        tap(activity, 1);

        assertEquals("uid-a", mApp.getActiveAccount().zoomUid);
        assertTrue(mApp.isLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_switch", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signingOutAnInactiveAccountRemovesOnlyIt() {
        SwitchAccountActivity activity = open(R.string.zm_btn_signout, true);
        TextView signOut = activity.findViewById(R.id.zm_switch_account_signout);
        // The sign-out label carries a count in parentheses after the button text.
        assertEquals(activity.getString(R.string.zm_btn_signout) + "(1)", signOut.getText().toString());

        tap(activity, 0);
        tap(activity, 1);
        // The count reads the same after both taps; which account goes is shown by the saved list
        // after confirming.
        assertEquals(activity.getString(R.string.zm_btn_signout) + "(1)", signOut.getText().toString());
        signOut.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        List<UserAccount> saved = mApp.getUserAccounts();
        assertEquals(1, saved.size());
        assertEquals("uid-b", saved.get(0).zoomUid);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        // With one account left, the sign-out button is disabled.
        assertFalse(signOut.isEnabled());
    }

    @Test
    public void aLogoutAfterSigningOutAnInactiveAccountReturnsToWelcome() {
        SwitchAccountActivity activity = open(R.string.zm_btn_signout, true);
        tap(activity, 1);
        activity.findViewById(R.id.zm_switch_account_signout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // A logout from the handler while the page is still alive sends it to the launcher, since
        // the page keeps listening until it is destroyed.
        LogoutHandler.getInstance().doLogout(1);
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyPageHandsTheChosenAccountBack() {
        SwitchAccountActivity activity = open(R.string.zm_btn_switch_account, false);
        // showBottom false leaves the bottom layout gone.
        assertEquals(View.GONE, activity.findViewById(R.id.zm_signin_history_bottom_layout).getVisibility());

        tap(activity, 1);

        // In this mode the tap does not sign in. The chosen account comes back as a RESULT_OK
        // intent carrying its uid, url and sns type.
        assertFalse(mApp.isLoggedIn());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("uid-a", data.getStringExtra("sUid"));
        assertEquals("https://a.example", data.getStringExtra("sUrl"));
        assertEquals(100, data.getIntExtra("snsType", 0));
    }

    @Test
    public void aSixthAccountCannotBeAdded() {
        // Three more on top of the two saved in setup make five.
        for (int i = 0; i < 3; i++) {
            mApp.signIn(new UserAccount("uid-" + i, "https://x.example", 100));
        }
        SwitchAccountActivity activity = open(R.string.zm_btn_switch_account, true);

        activity.findViewById(R.id.zm_signin_history_add_account).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The add button shows a dialog instead of adding, leaving five accounts and the current
        // login as they were.
        assertEquals(5, mApp.getUserAccounts().size());
        assertTrue(mApp.isLoggedIn());
    }
}

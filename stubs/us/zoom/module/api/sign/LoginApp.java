/*
 * Stands in for the native sign-in (login) app. It keeps in memory the accounts saved on this device
 * and which one is signed in: signIn saves an account and makes it the active, signed-in one;
 * logout ends the session (the account stays saved and active until another is chosen);
 * switchAccount signs in with a saved account (0) and fails (1) for one that is not saved;
 * removeAccount forgets one. changePassword needs a session.
 */
package us.zoom.module.api.sign;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.module.api.sign.model.UserAccount;

public class LoginApp implements ILoginApp {

    private static final LoginApp sInstance = new LoginApp();

    private final List<UserAccount> mAccounts = new ArrayList<>();
    @Nullable
    private UserAccount mActive;
    private boolean mLoggedIn;
    private boolean mAuthenticating;
    /** Whether the session was signed in as a sign (a shared display device) rather than a person. */
    private boolean mSignLogin;
    /** The account's web setting that forbids keeping several accounts. */
    private boolean mMultipleAccountsSwitchDisabled;
    /** The engine's login state, as the app last set it (0 before a login). */
    private int mLoginState;
    /** A Microsoft (Intune) token whose sign-in waits for the service's answer. */
    @Nullable
    private String mPendingMicrosoftToken;

    @NonNull
    public static LoginApp getInstance() {
        return sInstance;
    }

    /** A completed sign-in with this account. */
    public synchronized void signIn(@NonNull UserAccount account) {
        UserAccount saved = find(account.snsType, account.zoomUid, account.url);
        if (saved == null) {
            saved = new UserAccount(account.zoomUid, account.url, account.snsType);
            mAccounts.add(saved);
        }
        mActive = saved;
        mLoggedIn = true;
        mAuthenticating = false;
    }

    @Nullable
    private UserAccount find(int snsType, @Nullable String zoomUid, @Nullable String url) {
        for (UserAccount a : mAccounts) {
            if (a.snsType == snsType && TextUtils.equals(a.zoomUid, zoomUid) && TextUtils.equals(a.url, url)) {
                return a;
            }
        }
        return null;
    }

    @Nullable
    public synchronized UserAccount getActiveAccount() {
        return mActive == null ? null : new UserAccount(mActive.zoomUid, mActive.url, mActive.snsType);
    }

    /** A fresh copy of the saved accounts, in saving order. */
    @NonNull
    public synchronized List<UserAccount> getUserAccounts() {
        List<UserAccount> copy = new ArrayList<>();
        for (UserAccount a : mAccounts) {
            copy.add(new UserAccount(a.zoomUid, a.url, a.snsType));
        }
        return copy;
    }

    public synchronized boolean isLoggedIn() {
        return mLoggedIn;
    }

    @Override
    public synchronized boolean isWebSignedOn() {
        return mLoggedIn;
    }

    @Override
    public synchronized boolean isAuthenticating() {
        return mAuthenticating;
    }

    public synchronized void logout() {
        mLoggedIn = false;
        mAuthenticating = false;
    }

    public synchronized void removeAccount(int snsType, @Nullable String zoomUid, @Nullable String url) {
        UserAccount saved = find(snsType, zoomUid, url);
        if (saved != null) {
            mAccounts.remove(saved);
            if (saved == mActive) {
                mActive = null;
                mLoggedIn = false;
            }
        }
    }

    public synchronized int switchAccount(int snsType, @Nullable String zoomUid, @Nullable String url) {
        UserAccount saved = find(snsType, zoomUid, url);
        if (saved == null) {
            return 1;
        }
        mActive = saved;
        mLoggedIn = true;
        return 0;
    }

    public synchronized boolean changePassword(@NonNull String newPassword) {
        return mLoggedIn;
    }

    public synchronized boolean isMultipleAccountsSwitchDisabled() {
        return mMultipleAccountsSwitchDisabled;
    }

    /** True while a session signed in as a sign is on. */
    public synchronized boolean isSignLogin() {
        return mLoggedIn && mSignLogin;
    }

    /** The service's report of how the session signed in. */
    public synchronized void setSignLogin(boolean signLogin) {
        mSignLogin = signLogin;
    }

    /** Readies a new login: a login still waiting is dropped. */
    public synchronized void prepareLogin() {
        mAuthenticating = false;
        mPendingMicrosoftToken = null;
    }

    public synchronized void updateLoginState(int state) {
        mLoginState = state;
    }

    public synchronized int getLoginState() {
        return mLoginState;
    }

    /** Signs in again with the active account after the session dropped; nothing without one. */
    @Override
    public synchronized void retryLogin() {
        if (mActive != null) {
            mLoggedIn = true;
            mAuthenticating = false;
        }
    }

    /** Starts a Microsoft sign-in with the token; the service's answer completes it (signIn). */
    public synchronized void loginMicrosoftWithToken(@Nullable String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        mPendingMicrosoftToken = token;
        mAuthenticating = true;
    }

    @Nullable
    public synchronized String getPendingMicrosoftToken() {
        return mPendingMicrosoftToken;
    }

    /** Checks an Intune token before the Microsoft sign-in: 0 a token to go on with, 1 none. */
    public synchronized int verifyIntuneToken(@Nullable String token, @Nullable String requestTag) {
        return TextUtils.isEmpty(token) ? 1 : 0;
    }

    /** The user's answer to the login disclaimer: true agreed, false declined, null not asked. */
    @Nullable
    private Boolean mDisclaimerAgreed;

    /** The sign-in type (sns type) of the active account; -1 when signed out. */
    public synchronized int getPTLoginType() {
        return mActive == null ? -1 : mActive.snsType;
    }

    /** The user agreed to the login disclaimer: the sign-in goes on. */
    public synchronized void onLoginDisclaimerAgreed() {
        mDisclaimerAgreed = true;
    }

    /** The user declined the login disclaimer: the sign-in stops. */
    public synchronized void onLoginDisclaimerDeclined() {
        mDisclaimerAgreed = false;
        mAuthenticating = false;
    }

    @Nullable
    public synchronized Boolean getDisclaimerAgreed() {
        return mDisclaimerAgreed;
    }
}

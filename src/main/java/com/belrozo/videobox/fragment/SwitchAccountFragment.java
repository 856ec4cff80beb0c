/*
 * Shows the saved account list in one of three modes, switch, sign-out selection or read-only
 * history, chosen in onCreateView from the "pageName" and "showBottom" arguments. Tapping an item
 * in switch mode goes to doSwitchAccount, which stores the target in the pending fields. If the
 * session is live with a messenger, it shows a connecting dialog and posts switchTimeoutTask for
 * five seconds; otherwise it logs out and calls switchAccount at once. The deferred path ends in
 * handleBeforeLogout (event 70) or switchTimeoutTask, whichever comes first. In sign-out mode, the
 * adapter's selection flows into selectedAccounts through updateSignOutButton, and confirming
 * either removes inactive accounts locally or runs a full logout that handleLogoutEvent (event 1)
 * completes.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import audioroute.device.bluetooth.IntAppender;
import audioroute.device.bluetooth.StringPair;

import com.belrozo.annotate.StringConcatHelper;
import com.belrozo.videobox.ListSizeFormatter;
import com.belrozo.cmmlib.MemLogEx;
import com.belrozo.videobox.AccountCache;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.ModuleLocator;
import com.belrozo.videobox.SwitchAccountActivity;
import com.belrozo.videobox.ListUtils;
import com.belrozo.videobox.fragment.adapter.SwitchAccountListAdapter;
import com.belrozo.videobox.login.NetworkAlertHelper;
import com.belrozo.videobox.ptapp.LogoutHandler;
import com.belrozo.videobox.util.SignInUtils;
import com.belrozo.videobox.util.ZMAppPropDataHelper;
import com.belrozo.videobox.util.ZMPolicyDataHelper;
import com.belrozo.videobox.utils.ActivityAnimUtils;
import com.belrozo.videobox.utils.ZmFeatureUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.bridge.ZmBridge;
import us.zoom.bridge.core.ServiceFinder;
import us.zoom.business.interfaces.ILoginFailListener;
import us.zoom.business.interfaces.IPTUIListener;
import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.LogHelper;
import us.zoom.intunelib.ZmIntuneLoginManager;
import us.zoom.libtools.fragmentmanager.FragmentManagerHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.KeyboardUtils;
import us.zoom.libtools.utils.NetworkUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmExceptionReporter;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.chat.IIMChatService;
import us.zoom.module.api.pbx.IPBXService;
import us.zoom.module.api.sign.IZmSignService;
import us.zoom.module.api.sign.LoginApp;
import us.zoom.module.api.sign.model.UserAccount;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.fragment.WaitingDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * Acts as the click listener for its own buttons, and as the PT UI and login-fail listener
 * registered on the main service in onCreateView and removed in onDestroy, so each registration
 * must keep its matching removal.
 */
public class SwitchAccountFragment extends ZMDialogFragment implements View.OnClickListener, IPTUIListener, ILoginFailListener {
    private static final String TAG = "SwitchAccountFragment";
    /**
     * Bundle keys under which onSaveInstanceState stores the two account lists; onCreateView reads
     * them back with the same literal strings, so the keys and those literals must stay equal.
     */
    private static final String ALL_ACCOUNT_LIST_KEY = "all_account_list";
    private static final String SELECT_ACCOUNT_LIST_KEY = "select_account_list";
    /**
     * Replaced wholesale by updateSignOutButton, which keeps the caller's list reference; null or
     * empty means nothing is selected and the sign-out button is disabled.
     */
    private ArrayList<UserAccount> selectedAccounts;
    /**
     * Edited in place: filterAccounts drops entries with an empty zoomUid and moves the active
     * account to index 0, and sign-out paths remove entries from it. It is only filled from saved
     * state or from signApp.getUserAccounts.
     */
    private List<UserAccount> allAccounts;
    private Button addAccountButton;
    private Button signOutButton;
    private RecyclerView recyclerView;
    private SwitchAccountListAdapter adapter;
    /**
     * Toggled by onSelectAllClick and recomputed by updateSelectAllButton, which sets it true only
     * when the selected and total counts are equal.
     */
    private boolean allSelected;
    private Button selectAllButton;
    private ZMCommonTextView titleTextView;
    private LinearLayout bottomLayout;
    private LinearLayout selectAccountLayout;
    private IMainService mainService;
    private LoginApp signApp;
    private IZmZRService zrService;
    private boolean isInitialized;
    @StringRes
    private int pageName;
    /**
     * When false the page becomes History mode and both button bars are hidden, whatever pageName
     * holds.
     */
    private boolean showBottomView = true;
    /**
     * Target of an in-progress switch, written by doSwitchAccount so the timeout task or the
     * before-logout event can finish it later. After use it is reset to "", 102 and "";
     * handleBeforeLogout treats a type of 102 or an empty uid or url as nothing pending.
     */
    private String pendingZoomUid;
    private int pendingSnsType;
    private String pendingUrl;
    /**
     * Set true by onAddAccountClick and false by doSwitchAccount; the deferred callbacks read it
     * to choose between opening LoginActivity for a new account and switching to the pending one.
     */
    private boolean isAddingAccount;
    /**
     * Read by the list item decoration and by the selection and sign-out paths; fixed once in
     * onCreateView.
     */
    SwitchAccountListAdapter.SwitchAccountPageType pageType;
    /**
     * Set true in signOutSelectedAccounts when the active account is in the selection; that method
     * clears it before each check.
     */
    boolean currentAccountSelected;
    /**
     * No-argument Handler binds to the looper of the thread that builds the fragment, so the
     * timeout task runs on that thread.
     */
    private final Handler handler;
    /**
     * Posted by startAddAccountFlow and doSwitchAccount, and cancelled by handleBeforeLogout and
     * onDestroy.
     */
    private final Runnable switchTimeoutTask;
    /**
     * How long switchTimeoutTask waits for the before-logout event before deciding on its own.
     */
    private static final long RETRY_DELAY_MS = 5000;

    /**
     * Public no-argument constructor so the fragment can be re-created by the framework; all page
     * setup comes from arguments or saved state in onCreateView.
     */
    public SwitchAccountFragment() {
        this.isInitialized = false;
        this.pendingZoomUid = "";
        // 102 marks "no pending switch" and is the value handleBeforeLogout checks for.
        this.pendingSnsType = 102;
        this.pendingUrl = "";
        this.isAddingAccount = false;
        this.pageType = SwitchAccountListAdapter.SwitchAccountPageType.SwitchAccount;
        this.allSelected = false;
        this.currentAccountSelected = false;
        this.handler = new Handler();
        // Runs only if the before-logout event has not cancelled it within RETRY_DELAY_MS. It
        // hides the connecting dialog, then acts only while signApp reports web sign-on or
        // authentication; in any other state, hiding the dialog is all it does.
        this.switchTimeoutTask = new Runnable() {
            @Override
            public void run() {
                SwitchAccountFragment.this.showConnectingDialog(false);
                LoginApp signApp = SwitchAccountFragment.this.signApp;
                if (signApp == null) return;
                if (signApp.isWebSignedOn() || SwitchAccountFragment.this.signApp.isAuthenticating()) {
                    IIMChatService chatService = (IIMChatService) ModuleLocator.getService(IIMChatService.class);
                    if (chatService == null) return;
                    if (chatService.getZoomMessenger() == null) return;
                    ZoomMessenger zoomMessenger = (ZoomMessenger) chatService.getZoomMessenger();
                    if (zoomMessenger == null) return;
                    // A messenger that has connected before and is either healthy or free of a
                    // stream conflict gets a retry prompt. Its callback repeats the add-account
                    // flow or calls doSwitchAccount again with the pending values, so those fields
                    // must still hold the target here.
                    if (chatService.hasEverConnected() && (zoomMessenger.isConnectionGood() || !zoomMessenger.isStreamConflict())) {
                        if (getActivity() != null) {
                            ConnectionRetryHelper.show(getActivity(), new ConnectionRetryHelper.RetryCallback() {
                                @Override
                                public void retry() {
                                    if (SwitchAccountFragment.this.isAddingAccount) {
                                        SwitchAccountFragment.this.startAddAccountFlow();
                                        return;
                                    }
                                    SwitchAccountFragment.this.doSwitchAccount(SwitchAccountFragment.this.pendingZoomUid, SwitchAccountFragment.this.pendingSnsType, SwitchAccountFragment.this.pendingUrl);
                                }
                            });
                        }
                    } else {
                        // The sign app and ZR service are logged out whatever doLogout returns;
                        // its boolean only decides whether the app navigates onward.
                        boolean z = LogoutHandler.getInstance().doLogout(1);
                        SwitchAccountFragment.this.signApp.logout();
                        if (SwitchAccountFragment.this.zrService != null) {
                            SwitchAccountFragment.this.zrService.onLogout();
                        }
                        if (SwitchAccountFragment.this.isAddingAccount) {
                            SwitchAccountFragment.this.isAddingAccount = false;
                            // LoginActivity opens with fingerprint off, no prefilled name and no
                            // cache load, so the new account starts a fresh sign-in;
                            // finishSwitchActivity then closes the switch screen and everything
                            // behind it.
                            if (z) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("need_show_fingerprint", false);
                                bundle.putString("prefill_name", "");
                                bundle.putBoolean("need_load_cache", false);
                                LoginActivity.show(SwitchAccountFragment.this.getContext(), false, bundle);
                                SwitchAccountFragment.this.finishSwitchActivity();
                            }
                        } else {
                            if (z) {
                                SwitchAccountFragment.this.switchAccount(SwitchAccountFragment.this.pendingSnsType, SwitchAccountFragment.this.pendingZoomUid, SwitchAccountFragment.this.pendingUrl);
                            }
                            // The reset runs even when doLogout returned false, so a later
                            // before-logout event finds nothing pending and returns quietly.
                            SwitchAccountFragment.this.pendingSnsType = 102;
                            SwitchAccountFragment.this.pendingZoomUid = "";
                            SwitchAccountFragment.this.pendingUrl = "";
                        }
                    }
                }
            }
        };
    }

    /**
     * Does nothing when signApp, allAccounts or the active account is missing. Otherwise it
     * matches the active account by both zoomUid and url. Example: [B, A (active), C with empty
     * uid] becomes [A, B]. In Signout mode on a first build, the active account is also
     * preselected.
     */
    private void filterAccounts(boolean isFirst) {
        if(this.signApp == null) {
            return;
        } else {
            UserAccount currentAccount = this.signApp.getActiveAccount();
            LogHelper.info(TAG, new StringBuilder().append("filerAccount getActiveAccountUID = ").append(currentAccount != null ? currentAccount.zoomUid : "").toString());
            if(this.allAccounts != null && currentAccount != null) {
                StringBuilder builder = new StringBuilder().append("filerAccount userAccounts size= ");
                // The list returned here collects entries with an empty zoomUid; they are removed
                // only after the walk.
                ArrayList selectedList = ListUtils.logAndCreateList(TAG, ListSizeFormatter.appendListSize(this.allAccounts, builder), new Object[0]);
                Iterator selected = this.allAccounts.iterator();
                UserAccount selectedAccount = null;

                // The nested loops run their body once: the inner loop walks the list, and the
                // steps after it always end in return.
                while(true) {
                    while(true) {
                        while(selected.hasNext()) {
                            UserAccount account = (UserAccount)selected.next();
                            if(TextUtils.equals(account.zoomUid, currentAccount.zoomUid) && TextUtils.equals(account.url, currentAccount.url)) {
                                selectedAccount = account;
                                // Preselecting only when isFirst stops the active account from
                                // being added again to a selectedAccounts list that was restored
                                // from saved state or built up by later refreshes, which all pass
                                // false.
                                if(this.pageType == SwitchAccountListAdapter.SwitchAccountPageType.Signout && isFirst) {
                                    account.isSelected = true;
                                    if(this.selectedAccounts == null) {
                                        this.selectedAccounts = new ArrayList();
                                    }

                                    this.selectedAccounts.add(account);
                                    // updateSignOutButton also stores the same list back into
                                    // selectedAccounts and refreshes the button count.
                                    this.updateSignOutButton(this.selectedAccounts);
                                }
                            }

                            if(TextUtils.isEmpty(account.zoomUid)) {
                                selectedList.add(account);
                            }
                        }

                        // Removal happens after the iteration because changing the list through
                        // its own methods during an iterator walk would throw
                        // ConcurrentModificationException.
                        this.allAccounts.removeAll(selectedList);
                        if(selectedAccount != null) {
                            // Remove then insert at 0 moves the active account to the top; the
                            // item decoration and the adapter rely on index 0 being the current
                            // account.
                            this.allAccounts.remove(selectedAccount);
                            this.allAccounts.add(0, selectedAccount);
                        }

                        StringBuilder builder1 = new StringBuilder().append("filerAccount userAccounts after filer size= ");
                        LogHelper.info(TAG, ListSizeFormatter.appendListSize(this.allAccounts, builder1));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Refreshes the select-all label before entering selection mode; leaving it only turns the
     * adapter's mode off.
     */
    private void setAdapterSelectMode(boolean isSigningOut) {
        if(isSigningOut) {
            this.updateSelectAllButton();
        }

        this.adapter.setSelectMode(isSigningOut);
    }

    /**
     * Needs the main service, the sign app and the chat service, or it returns silently. With a
     * live session and messenger, the result comes later through handleBeforeLogout or
     * switchTimeoutTask. Otherwise it logs out at once and opens LoginActivity for a fresh
     * sign-in.
     */
    private void startAddAccountFlow() {
        IIMChatService chatService = (IIMChatService)ModuleLocator.getService(IIMChatService.class);
        if (this.mainService == null) return;

        if (this.signApp == null || chatService == null) return;

        if (signApp.isLoggedIn() && chatService.hasZoomMessenger()) {
            // Removing any earlier post first keeps repeated taps from leaving two timeout runs
            // queued.
            if (switchTimeoutTask != null) {
                handler.removeCallbacks(switchTimeoutTask);
            }
            showConnectingDialog(true);
            handler.postDelayed(switchTimeoutTask, RETRY_DELAY_MS);
            return;
        } else {
            final boolean z = LogoutHandler.getInstance().doLogout(1);
            signApp.logout();
            if (zrService != null) {
                zrService.onLogout();
            }
            if (z) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("need_show_fingerprint", false);
                bundle.putString("prefill_name", "");
                bundle.putBoolean("need_load_cache", false);
                LoginActivity.show(getContext(), false, bundle);
                finishSwitchActivity();
            }
        }
    }

    /**
     * Skipped when the main service is missing or reports a stream-conflict pre-logout. Otherwise
     * it clears the other activities, opens the welcome screen and finishes the host.
     */
    private void returnToWelcome() {
        if (this.mainService != null && !this.mainService.isStreamConflictPreLogout()) {
            this.finishOtherActivities();
            if (this.getActivity() != null) {
                this.mainService.showWelcomeActivity(this.getActivity(), false, false);
                this.getActivity().finish();
            }
        }
    }

    /**
     * Walks the in-process stack from the top index down to 0 and finishes every activity except
     * the front one. Example: a count of 3 visits indices 2, 1 and 0.
     */
    private void finishOtherActivities() {
        ZMActivity topActivity = ZMActivity.getFrontActivity();
        int count = ZMActivity.getInProcessActivityCountInStack();

        if (count > 0) {
            --count;
            for (int i = count; i >= 0; --i) {
                Activity activity = ZMActivity.getInProcessActivityInStackAt(i);
                if (activity != null && topActivity != activity) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Acts only when hosted in SwitchAccountActivity; the slide animation is set right after
     * finish so it applies to this exit.
     */
    private void finishSwitchActivity() {
        if (this.getContext() instanceof SwitchAccountActivity) {
            this.finishOtherActivities();

            SwitchAccountActivity switchAccountActivity = (SwitchAccountActivity) this.getContext();
            switchAccountActivity.finish();
            ActivityAnimUtils.overridePendingTransition(switchAccountActivity, R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
        }
    }

    private void resetSignInState() {
        SignInUtils.setSignInState(1, false);
    }

    /**
     * The offline check returns before tracking. Example: 4 saved accounts allow adding, while 5
     * or a null list show the unable-to-add dialog instead. Tracking runs in both of those
     * branches.
     */
    private void onAddAccountClick() {
        if (isNetworkUnavailable()) return;
        LogHelper.info(TAG, "onClickAddAccount");

        if (this.allAccounts != null && this.allAccounts.size() < 5) {

            isAddingAccount = true;

            IPBXService pbxService = (IPBXService) ModuleLocator.getService(IPBXService.class);
            // When PBX asks for confirmation before logout, startAddAccountFlow runs from its
            // callback instead of straight away.
            if (pbxService != null && pbxService.needConfirmCQOptBeforeLogout()) {
                pbxService.checkAutoOptOutCQBeforeLogout(getActivity(),
                    () -> startAddAccountFlow());
            } else {
                startAddAccountFlow();
            }
        } else {
            if (this.getContext() != null) {
                (new ZMAlertDialog.Builder(this.getContext())).setTitle(R.string.zm_signin_unable_add_account_title_546560).setMessage(R.string.zm_signin_unable_add_account_desc_546560).setButton(R.string.zm_btn_close, new SwitchAccountFragment.EmptyClickListener()).create().show();
            }
        }

        this.trackSigninInteraction(298, 87);
    }

    /**
     * Goes through the overridden dismiss, so closing means a back press on SwitchAccountActivity
     * rather than a plain dialog dismissal.
     */
    private void closeFragment() {
        this.dismiss();
    }

    /**
     * Adds a new instance over android.R.id.content inside a safe transaction, with the title id
     * and bottom-view flag passed as arguments. It is tagged with SignupFragment's class name, so
     * tag lookups must use that name.
     */
    public static void showInActivity(ZMActivity zmActivity, @StringRes int pageName, boolean showBottomView) {
        SwitchAccountFragment fragment = new SwitchAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageName", pageName);
        bundle.putBoolean("showBottom", showBottomView);
        LogHelper.info("SwitchAccountFragment", "showInActivity pageName = " + pageName + " showBottomView = " + showBottomView);
        fragment.setArguments(bundle);
        FragmentManagerHelper fragmentManagerHelper = new FragmentManagerHelper(zmActivity.getSupportFragmentManager());
        fragmentManagerHelper.startSafeTransaction(transaction -> {
            transaction.setReorderingAllowed(true);
            transaction.add(android.R.id.content, fragment, SignupFragment.class.getName());
        });
    }

    /**
     * Flips allSelected. Selecting marks every account, except the active one on the
     * switch-account page. On the sign-out page the pageName check makes every account count,
     * active included. A null active account selects nothing.
     */
    private void onSelectAllClick() {
        if(this.signApp == null) return;
        this.allSelected = !this.allSelected;
        UserAccount activeAccount = this.signApp.getActiveAccount();
        ArrayList<UserAccount> accounts = new ArrayList<>();
        if(this.allSelected) {
            if(this.allAccounts != null && activeAccount != null) {
                Iterator<UserAccount> iterator = this.allAccounts.iterator();

                while(iterator.hasNext()) {
                    UserAccount userAccount = iterator.next();
                    if(!TextUtils.equals(userAccount.zoomUid, activeAccount.zoomUid) || !TextUtils.equals(userAccount.url, activeAccount.url) || this.pageName != R.string.zm_btn_switch_account) {
                        userAccount.isSelected = true;
                        accounts.add(userAccount);
                    }
                }
            }
        } else {
            if(this.allAccounts != null) {
                Iterator<UserAccount> iterator = this.allAccounts.iterator();

                while(iterator.hasNext()) {
                    UserAccount userAccount1 = iterator.next();
                    userAccount1.isSelected = false;
                }
            }

            // The empty list passed to updateSignOutButton below then replaces this null, leaving
            // selectedAccounts empty rather than null.
            this.selectedAccounts = null;
        }

        this.updateSignOutButton(accounts);
        // Pushes the changed isSelected flags to the adapter; false keeps filterAccounts from
        // preselecting the active account again.
        this.updateViews(false);
        this.updateSelectAllButton();
    }

    /**
     * The title changes between one and several accounts. With nothing selected no dialog appears,
     * but the tap is still tracked.
     */
    private void onSignOutClick() {
        if (isNetworkUnavailable()) {
            return;
        }
        if (selectedAccounts != null && selectedAccounts.size() > 0) {
            if (selectedAccounts.size() == 1) {
                showSignOutConfirmDialog(getString(R.string.zm_signout_account_546560),
                    getString(R.string.zm_signout_account_desc_546560));
            } else {
                showSignOutConfirmDialog(getString(R.string.zm_signout_accounts_546560),
                    getString(R.string.zm_signout_accounts_desc_546560));
            }
        }

        trackSigninInteraction(306, 88);
    }

    /**
     * The list is stored as given, not copied. Example: 3 selected gives the sign-out label with
     * "(3)" appended, and a description made of the label, 3 and the plural account word. Null or
     * empty resets the label and disables the button.
     */
    private void updateSignOutButton(ArrayList<UserAccount> selectedItems) {
        if(selectedItems != null) {
            if(!selectedItems.isEmpty()) {
                this.signOutButton.setEnabled(true);
                String content = this.getString(R.string.zm_btn_signout).concat("(").concat(String.valueOf(selectedItems.size())).concat(")");
                this.signOutButton.setText(content);
                StringBuilder builder = new StringBuilder();
                builder.append(this.getString(R.string.zm_btn_signout)).append(" ").append(String.valueOf(selectedItems.size())).append(" ").append(this.getString(selectedItems.size() > 1?R.string.zm_signin_account_accounts_desc_546560:R.string.zm_lbl_profile_account_152735));
                this.signOutButton.setContentDescription(builder.toString());
            } else {
                this.signOutButton.setText(R.string.zm_btn_signout);
                this.signOutButton.setEnabled(false);
                this.signOutButton.setContentDescription(this.getString(R.string.zm_btn_signout));
            }
        } else {
            this.signOutButton.setText(R.string.zm_btn_signout);
            this.signOutButton.setContentDescription(this.getString(R.string.zm_btn_signout));
            this.signOutButton.setEnabled(false);
        }

        this.selectedAccounts = selectedItems;
    }

    /**
     * Returns without action when nothing is selected or there is no active account. If the active
     * account is selected, a full logout runs and handleLogoutEvent later removes the selected
     * accounts. Otherwise each selection is removed from the sign app and the list here, and the
     * view refreshes.
     */
    private void signOutSelectedAccounts() {
        if (selectedAccounts == null || signApp == null) {
            return;
        }

        UserAccount currentAccount = signApp.getActiveAccount();
        if (currentAccount == null) {
            return;
        }

        // Checking whether the active account is selected
        currentAccountSelected = false;
        for (UserAccount selectedAccount : selectedAccounts) {
            if (!TextUtils.isEmpty(selectedAccount.zoomUid) && TextUtils.equals(currentAccount.zoomUid, selectedAccount.zoomUid)
                    && TextUtils.equals(currentAccount.url, selectedAccount.url)) {
                currentAccountSelected = true;
            }
        }

        // If the active account is selected, sign out of the current account
        if (currentAccountSelected) {
            signOutAndClearData();
        } else {
            for (UserAccount selectedAccount : selectedAccounts) {
                // The guard skips removeAccount for an entry that matches the active account, but
                // the entry still leaves allAccounts below.
                if (!TextUtils.equals(currentAccount.zoomUid, selectedAccount.zoomUid)
                        || !TextUtils.equals(currentAccount.url, selectedAccount.url)) {
                    if (signApp != null) {
                        signApp.removeAccount(selectedAccount.snsType, selectedAccount.zoomUid, selectedAccount.url);
                    }
                }

                if (allAccounts != null) {
                    allAccounts.remove(selectedAccount);
                }
            }

            updateViews(false);
            // Passing null disables the button and clears selectedAccounts.
            updateSignOutButton(null);

            setAdapterSelectMode(pageType == SwitchAccountListAdapter.SwitchAccountPageType.Signout);
        }

        trackSigninInteraction(307, 88);
    }
    /**
     * Returns true whenever the device is offline, so callers stop. The alert appears only when
     * the host is a ZMActivity; other hosts are reported instead. A missing main service counts as
     * online.
     */
    private boolean isNetworkUnavailable() {
        if(this.mainService == null) {
            return false;
        } else if(!NetworkUtils.isNetworkAvailable(this.mainService.getGlobalContext())) {
            String msg = this.getResources().getString(R.string.zm_alert_network_disconnected);
            if(this.getContext() == null) {
                return true;
            } else if(!(this.getContext() instanceof ZMActivity)) {
                ZmExceptionReporter.report(new ClassCastException("SwitchAccountFragment-> loginZoom: " + this.getContext()));
                return true;
            } else {
                NetworkAlertHelper.showAlert((ZMActivity)this.getContext(), msg, this.getString(R.string.zm_mm_msg_network_unavailable));
                return true;
            }
        } else {
            return false;
        }
    }
    /**
     * The target is stored before any checks so the deferred paths can reach it. Clearing
     * isAddingAccount makes those paths switch accounts instead of opening a fresh sign-in.
     */
    private void doSwitchAccount(String zoomUid, int snsType, String url) {
        LogHelper.info(TAG, "doSwitchAccount");
        trackSigninInteraction(299, 87);
        pendingZoomUid = zoomUid;
        pendingSnsType = snsType;
        pendingUrl = url;
        this.isAddingAccount = false;

        IIMChatService chatService = (IIMChatService)ModuleLocator.getService(IIMChatService.class);
        if (this.mainService == null) return;

        if (this.signApp == null || chatService == null) return;

        if (signApp.isLoggedIn() && chatService.hasZoomMessenger()) {
            if (switchTimeoutTask != null) {
                handler.removeCallbacks(switchTimeoutTask);
            }
            showConnectingDialog(true);
            handler.postDelayed(switchTimeoutTask, RETRY_DELAY_MS);
            return;
        } else {
            final boolean z = LogoutHandler.getInstance().doLogout(1);
            signApp.logout();
            ZmBridge.getInstance();
            // The ZR service is looked up through ServiceFinder here instead of using the
            // zrService field.
            IZmZRService service = ServiceFinder.find(IZmZRService.class);
            if(service != null) {
                service.onLogout();
            }

            if (z) {
                // The pending fields were just set from the arguments, so this switches to the
                // tapped account.
                switchAccount(pendingSnsType, pendingZoomUid, pendingUrl);
            }

            pendingSnsType = 102;
            pendingZoomUid = "";
            pendingUrl = "";
        }
    }
    /**
     * Needs a ZMActivity host; any other host is reported and nothing is logged out.
     */
    private void signOutAndClearData() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof ZMActivity) {
            ZMActivity zmActivity = (ZMActivity) getActivity();

            AccountCache app = AccountCache.getInstance();
            // A fresh AccountCache is used when getInstance returns null, so the save of empty
            // values still happens.
            app = (app == null) ? new AccountCache() : app;
            app.save("", "");

            // The callback given to startLogout removes the stored key only if it is present.
            LogoutHandler.getInstance().startLogout(zmActivity, () -> {
                if (PreferenceUtil.containsKey("zm_common_area_token")) {
                    PreferenceUtil.clearKeys("zm_common_area_token");
                }
            }, 2);

            // The tab preference falls back by device type when empty: tablets get
            // "TabletTabHome", others get "Meetings". The chosen value is written to the app
            // property for the selected tab.
            String region = PreferenceUtil.readStringValue("im_view_first_tab", "");
            if (StringUtils.isEmptyOrNull(region)) {
                if (ZmDeviceUtils.isTabletNew(getContext())) {
                    region = "TabletTabHome";
                } else {
                    region = "Meetings";
                }
            }
            ZMAppPropDataHelper.getInstance().setString("android.prop.key.im.view.user.selected.tab", region);
            if (ZmFeatureUtils.isSupported("intune")) {
                // The Intune logout runs only when the feature is supported and the policy query
                // both succeeds and returns false.
                ZMPolicyDataHelper.BooleanQueryResult disableIntuneLogin = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(11);
                if (disableIntuneLogin.isSuccess() && !disableIntuneLogin.getResult()) {
                    // Log out from Microsoft Intune
                    ZmIntuneLoginManager.getInstance().doLogout();
                }
            }
        } else {
            ZmExceptionReporter.report(new ClassCastException("SwitchAccountFragment-> signOut: " + getActivity()));
        }
    }
    /**
     * Example: with 3 accounts, 3 selected shows the unselect label, while 2 selected or a null
     * selection shows select all.
     */
    private void updateSelectAllButton() {
        if(this.selectedAccounts != null) {
            if(this.allAccounts != null && this.selectedAccounts.size() == this.allAccounts.size()) {
                this.selectAllButton.setText(R.string.zm_sip_unselect_all_169819);
                this.allSelected = true;
            } else {
                this.selectAllButton.setText(R.string.zm_sip_select_all_61381);
                this.allSelected = false;
            }
        } else {
            this.selectAllButton.setText(R.string.zm_sip_select_all_61381);
            this.allSelected = false;
        }

    }

    /**
     * Does not call the superclass dismiss. It hides the keyboard and, only inside
     * SwitchAccountActivity, triggers that activity's back press.
     */
    @Override
    public void dismiss() {
        if (this.getActivity() instanceof ZMActivity) {
            KeyboardUtils.hideKeyboard((ZMActivity)this.getActivity());
        }

        if (this.getContext() instanceof SwitchAccountActivity) {
            ((SwitchAccountActivity)this.getContext()).onBackPressed();
        }
    }

    /**
     * The action is queued on the event task manager and runs only when given this fragment as the
     * UI element. It hides the connecting dialog and cancels the timeout so switchTimeoutTask does
     * not act a second time. A result of 0 lets the logout and the follow-up go ahead; any other
     * result shows a login-failed toast.
     */
    public void handleBeforeLogout(final long result) {
        this.getNonNullEventTaskManagerOrThrowException().push("sinkBeforeLogout", new EventAction("sinkBeforeLogout") {
            @Override
            public void run(IUIElement incomingMessage) {
                if (incomingMessage instanceof SwitchAccountFragment) {
                    SwitchAccountFragment.this.showConnectingDialog(false);
                    if (SwitchAccountFragment.this.switchTimeoutTask != null) {
                        SwitchAccountFragment.this.handler.removeCallbacks(SwitchAccountFragment.this.switchTimeoutTask);
                    }

                    if (SwitchAccountFragment.this.isAddingAccount) {
                        SwitchAccountFragment.this.isAddingAccount = false;

                        if (result == 0) {
                            boolean z = LogoutHandler.getInstance().doLogout(1);
                            if (SwitchAccountFragment.this.signApp != null) {
                                SwitchAccountFragment.this.signApp.logout();
                            }
                            if (SwitchAccountFragment.this.zrService != null) {
                                SwitchAccountFragment.this.zrService.onLogout();
                            }

                            if (z) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("need_show_fingerprint", false);
                                bundle.putString("prefill_name", "");
                                bundle.putBoolean("need_load_cache", false);
                                LoginActivity.show(SwitchAccountFragment.this.getContext(), false, bundle);
                                SwitchAccountFragment.this.finishSwitchActivity();
                            }
                        } else {
                            ToastUtils.show(R.string.zm_alert_login_failed, 1);
                        }
                    } else {
                        // With no complete pending target, the event is ignored before the result
                        // is checked, and the pending fields stay as they are.
                        if (SwitchAccountFragment.this.pendingSnsType == 102 || StringUtils.isEmptyOrNull(SwitchAccountFragment.this.pendingZoomUid) || StringUtils.isEmptyOrNull(SwitchAccountFragment.this.pendingUrl)) {
                            return;
                        }

                        if (result == 0) {
                            boolean z = LogoutHandler.getInstance().doLogout(1);
                            if (SwitchAccountFragment.this.signApp != null) {
                                SwitchAccountFragment.this.signApp.logout();
                            }
                            if (SwitchAccountFragment.this.zrService != null) {
                                SwitchAccountFragment.this.zrService.onLogout();
                            }

                            if (z) {
                                SwitchAccountFragment.this.switchAccount(SwitchAccountFragment.this.pendingSnsType, SwitchAccountFragment.this.pendingZoomUid, SwitchAccountFragment.this.pendingUrl);
                            }

                            // Cleared only on success; after a failure toast the target stays
                            // stored for a retry.
                            SwitchAccountFragment.this.pendingSnsType = 102;
                            SwitchAccountFragment.this.pendingZoomUid = "";
                            SwitchAccountFragment.this.pendingUrl = "";
                        } else {
                            ToastUtils.show(R.string.zm_alert_login_failed, 1);
                        }
                    }

                    return;
                } else {
                    return;
                }
            }
        });
    }

    /**
     * Acts only in Signout mode; a null selectedAccounts removes nothing. It removes every
     * selected account from the sign app and the list, resets the buttons, then dismisses the
     * waiting dialog and returns to the welcome screen.
     */
    public void handleLogoutEvent(final long result) {
        this.getNonNullEventTaskManagerOrThrowException().push("sinkLogout", new EventAction("sinkLogout") {
            @Override
            public void run(IUIElement incomingMessage) {
                if (incomingMessage instanceof SwitchAccountFragment) {
                    SwitchAccountFragment.this.showConnectingDialog(false);
                    if(SwitchAccountFragment.this.pageType == SwitchAccountListAdapter.SwitchAccountPageType.Signout) {
                        Iterator<UserAccount> iterator = SwitchAccountFragment.this.selectedAccounts != null ? SwitchAccountFragment.this.selectedAccounts.iterator() : new ArrayList<UserAccount>().iterator();

                        while(iterator.hasNext()) {
                            UserAccount userAccount = iterator.next();
                            if (SwitchAccountFragment.this.signApp != null) {
                                SwitchAccountFragment.this.signApp.removeAccount(userAccount.snsType, userAccount.zoomUid, userAccount.url);
                            }
                            if (SwitchAccountFragment.this.allAccounts != null) {
                                SwitchAccountFragment.this.allAccounts.remove(userAccount);
                            }
                        }

                        SwitchAccountFragment.this.updateViews(false);
                        SwitchAccountFragment.this.updateSignOutButton(null);
                        SwitchAccountFragment.this.setAdapterSelectMode(SwitchAccountFragment.this.pageType == SwitchAccountListAdapter.SwitchAccountPageType.Signout);
                        SwitchAccountFragment.this.handleLogoutResult(result);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Dispatches by view id; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        if(v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnBack) {
            closeFragment();
        } else if (id == R.id.zm_signin_history_add_account) {
            onAddAccountClick();
        } else if (id == R.id.zm_switch_account_signout) {
            onSignOutClick();
        } else if (id == R.id.zm_signin_history_select_all) {
            onSelectAllClick();
        }
    }

    /**
     * Reads setup from the arguments on a fresh start and from saved state otherwise, including
     * both account lists. pageName defaults to the switch-account title. Services are looked up
     * again each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean isFirst = true;
        if(savedInstanceState == null) {
            Bundle view = this.getArguments();
            if(view != null) {
                this.pageName = view.getInt("pageName", R.string.zm_btn_switch_account);
                this.showBottomView = view.getBoolean("showBottom", true);
            }
        } else {
            this.pageName = savedInstanceState.getInt("pageName", R.string.zm_btn_switch_account);
            this.showBottomView = savedInstanceState.getBoolean("showBottom", true);
            this.allAccounts = savedInstanceState.getParcelableArrayList("all_account_list");
            this.selectedAccounts = savedInstanceState.getParcelableArrayList("select_account_list");
        }

        this.mainService = (IMainService)ModuleLocator.getService(IMainService.class);
        this.zrService = (IZmZRService)ModuleLocator.getService(IZmZRService.class);
        IZmSignService signService = (IZmSignService)ModuleLocator.getService(IZmSignService.class);
        if(signService != null) {
            this.signApp = signService.getLoginApp();
        }

        View view1 = inflater.inflate(R.layout.zm_sign_in_switch_account_layout, container, false);
        View backView = view1.findViewById(R.id.btnBack);
        this.titleTextView = (ZMCommonTextView)view1.findViewById(R.id.txtTitle);
        // A resource id of 0 would make getString throw, so the title is set only for a positive
        // id.
        if(this.pageName > 0) {
            this.titleTextView.setText(this.getString(this.pageName));
        }

        this.addAccountButton = (Button)view1.findViewById(R.id.zm_signin_history_add_account);
        this.recyclerView = (RecyclerView)view1.findViewById(R.id.zm_signin_history_recyclerview);
        this.selectAccountLayout = (LinearLayout)view1.findViewById(R.id.zm_signin_history_select_account_layout);
        this.bottomLayout = (LinearLayout)view1.findViewById(R.id.zm_signin_history_bottom_layout);
        this.selectAllButton = (Button)view1.findViewById(R.id.zm_signin_history_select_all);
        this.selectAllButton.setOnClickListener(this);
        this.signOutButton = (Button)view1.findViewById(R.id.zm_switch_account_signout);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        if (this.getContext() != null) {
            // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
            // LinearLayoutManager set above.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.getContext(), 1) {

                // Computed once when the decoration is built; it falls back to 0 when there is no
                // context.
                private final float largeMargin = (SwitchAccountFragment.this.getContext() != null
                        && SwitchAccountFragment.this.getContext().getResources() != null) ?
                        SwitchAccountFragment.this.getContext().getResources()
                                .getDimension(R.dimen.zm_margin_largest) : 0;

                /**
                 * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
                 * the number of pixels that the item view should be inset by, similar to padding or margin.
                 * The default implementation sets the bounds of outRect to 0 and returns.
                 * <p>
                 * If this ItemDecoration does not affect the positioning of item views, it should set
                 * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
                 * before returning.
                 * <p>
                 * If you need to access Adapter for additional data, you can call
                 * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
                 * View.
                 *
                 * @param outRect Rect to receive the output.
                 * @param view    The child view to decorate
                 * @param parent  RecyclerView this ItemDecoration is decorating
                 * @param state   The current state of RecyclerView.
                 */
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    // Example with 3 items in switch mode: position 0 gets extra bottom space and
                    // no divider, position 1 gets a start inset plus the default divider offset,
                    // and position 2 gets no offset.
                    int pos = parent.getChildAdapterPosition(view);
                    if (parent.getAdapter() == null) {
                        return;
                    }

                    int count = parent.getAdapter().getItemCount();
                    // the last position in the adapter
                    int lastPos = count - 1;

                    // no divider line for current account
                    if (pos == 0 && (pageType == SwitchAccountListAdapter.SwitchAccountPageType.SwitchAccount
                            || pageType == SwitchAccountListAdapter.SwitchAccountPageType.Signout)) {
                        // The compound += on an int field truncates the float margin implicitly.
                        outRect.bottom += largeMargin;
                        return;
                    }

                    // no divider after last one
                    if (pos == lastPos) {
                        // Zeroing every side and skipping the superclass call leaves no divider
                        // space under the last item.
                        outRect.setEmpty();
                    } else {
                        // padding at the start
                        outRect.left += largeMargin;
                        super.getItemOffsets(outRect, view, parent, state);
                    }
                }
            };
            dividerItemDecoration.setDrawable(this.getResources().getDrawable(R.drawable.zm_divider_line_decoration));
            this.recyclerView.addItemDecoration(dividerItemDecoration);
        }
        // The mode follows the same rules as the visibility mapping in updateViews; the two must
        // change together.
        if(!this.showBottomView) {
            this.pageType = SwitchAccountListAdapter.SwitchAccountPageType.History;
        } else if(this.pageName == R.string.zm_btn_switch_account) {
            this.pageType = SwitchAccountListAdapter.SwitchAccountPageType.SwitchAccount;
        } else {
            this.pageType = SwitchAccountListAdapter.SwitchAccountPageType.Signout;
        }

        LogHelper.info(TAG, "pageType = " + this.pageType.name() + " mPageName =" + this.getString(this.pageName) + " showBottomView=" + this.showBottomView);
        this.adapter = new SwitchAccountListAdapter(this.getActivity(), this.pageType);
        this.recyclerView.setAdapter(this.adapter);
        // Each selection change from the adapter replaces selectedAccounts and refreshes the
        // select-all label.
        this.adapter.setOnSelectAccountListener(userAccountList -> {
            updateSignOutButton(userAccountList);
            updateSelectAllButton();
        });
        this.adapter.setOnSwitchAccountListener(
                (isLogin, userId, snsType, url) -> onSwitchAccountClick(isLogin, userId, snsType, url));
        this.addAccountButton.setOnClickListener(this);
        this.signOutButton.setOnClickListener(this);
        backView.setOnClickListener(this);
        // These two registrations are undone in onDestroy.
        if(this.mainService != null) {
            this.mainService.addPTUIListener(this);
            this.mainService.addLoginFailListener(this);
        }

        // Treated as disabled when the sign service is missing; in that case a fresh page loads no
        // accounts and the list stays empty.
        boolean isMultipleAccountsSwitchDisabled = true;
        if(signService != null) {
            isMultipleAccountsSwitchDisabled = signService.isMultipleAccountsSwitchDisabled();
        }

        // A restored list means this is not a first build, so filterAccounts will not preselect
        // the active account again.
        if(this.allAccounts != null) {
            isFirst = false;
        }

        if(!isMultipleAccountsSwitchDisabled) {
            if(this.allAccounts == null && this.signApp != null) {
                this.allAccounts = this.signApp.getUserAccounts();
            }
        }

        LogHelper.info(TAG, "isMultipleAccountsSwitchDisabled = " + isMultipleAccountsSwitchDisabled + " userAccounts size=" + (this.allAccounts == null?0:this.allAccounts.size()));
        // The list is filtered and shown first; a restored selection is then applied to the button
        // and the select-all label.
        this.updateViews(isFirst);
        if(this.selectedAccounts != null) {
            this.updateSignOutButton(this.selectedAccounts);
            this.updateSelectAllButton();
        }

        return view1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.info(TAG, "onDestroy");

        if (this.handler != null) {
            // Clears every pending post, including switchTimeoutTask, so nothing runs against a
            // destroyed fragment.
            this.handler.removeCallbacksAndMessages(null);
        }

        if(this.mainService != null) {
            this.mainService.removePTUIListener(this);
            this.mainService.removeLoginFailListener(this);
        }
    }

    /**
     * Routes event 1 to handleLogoutEvent and 70 to handleBeforeLogout; other ids are only logged.
     */
    @Override
    public void onPTAppEvent(int eventId, long result) {
        LogHelper.info(TAG, "onPTAppEvent event = " + eventId + " result = " + result);
        switch(eventId) {
            case 1:
                this.handleLogoutEvent(result);
                break;
            case 70:
                this.handleBeforeLogout(result);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The cast requires allAccounts to be an ArrayList and throws ClassCastException otherwise. A
     * null selectedAccounts is stored as is and restored as null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageName", this.pageName);
        outState.putBoolean("showBottom", this.showBottomView);
        if(this.allAccounts != null) {
            outState.putParcelableArrayList("all_account_list", (ArrayList)this.allAccounts);
        }

        outState.putParcelableArrayList("select_account_list", this.selectedAccounts);
    }

    /**
     * The adapter gets the filtered list only when it has at least one entry, so an empty or null
     * list leaves the adapter's current contents in place. Selection mode is turned on only for
     * Signout pages.
     */
    private void updateViews(boolean isFirst) {
        LogHelper.info(TAG, StringConcatHelper.concat("updateViews isFirst = ", isFirst));
        this.filterAccounts(isFirst);
        if(this.allAccounts != null && this.allAccounts.size() > 0 && this.adapter != null) {
            this.adapter.setAccounts(this.allAccounts);
            this.adapter.setSelectMode(this.pageType == SwitchAccountListAdapter.SwitchAccountPageType.Signout);
        }

        // History hides both bars, the switch page shows only the bottom bar, and the sign-out
        // page shows only the select-account bar.
        if(!this.showBottomView) {
            this.bottomLayout.setVisibility(View.GONE);
            this.selectAccountLayout.setVisibility(View.GONE);
        } else if(this.pageName == R.string.zm_btn_switch_account) {
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.selectAccountLayout.setVisibility(View.GONE);
        } else {
            this.bottomLayout.setVisibility(View.GONE);
            this.selectAccountLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only logs the URL; no dialog is opened from here.
     */
    @Override
    public void onShowPasswordExpiredDialog(String url) {
        LogHelper.info(TAG, StringPair.concat("onShowPasswordExpiredDialog url = ", url));
    }

    /**
     * Returns early when offline. A true isLogin runs doSwitchAccount, after PBX confirmation when
     * needed. A false isLogin logs out the ZR service and sign app, returns the target to the host
     * as a RESULT_OK intent with "snsType", "sUid" and "sUrl", then finishes the host.
     */
    private void onSwitchAccountClick(boolean isLogin, final String zoomUid, final int snsType, final String url) {
        LogHelper.info(TAG, "click switch account item " + isLogin + " snsType=" + snsType);
        if(this.isNetworkUnavailable()) {
            return;
        } else {
            if(isLogin) {
                IPBXService pbxService = (IPBXService)ModuleLocator.getService(IPBXService.class);
                if(pbxService != null && pbxService.needConfirmCQOptBeforeLogout()) {
                    pbxService.checkAutoOptOutCQBeforeLogout(this.getActivity(), () -> doSwitchAccount(zoomUid, snsType, url));
                } else {
                    this.doSwitchAccount(zoomUid, snsType, url);
                }
            } else {
                this.trackSigninInteraction(299, 87);
                LogHelper.info(TAG, "switch account logout");
                if(this.zrService != null) {
                    this.zrService.onLogout();
                }

                if(this.signApp != null) {
                    this.signApp.logout();
                }

                if(this.getActivity() != null) {
                    Intent data = new Intent();
                    data.putExtra("snsType", snsType);
                    data.putExtra("sUid", zoomUid);
                    data.putExtra("sUrl", url);
                    this.getActivity().setResult(-1, data);
                    this.getActivity().finish();
                }
            }

        }
    }

    private void handleLogoutResult(long result) {
        this.handleOnWebLogout(result);
    }

    /**
     * Looks for the dialog tagged "WaitingDialog" in the parent fragment manager and dismisses it
     * with state loss allowed, since this can run after the state is saved. It then returns to the
     * welcome screen.
     */
    private void handleOnWebLogout(long result) {
        LogHelper.info(TAG, "handleOnWebLogout, result=%d", new Object[]{Long.valueOf(result)});
        Fragment waitingFragment = this.getParentFragmentManager().findFragmentByTag("WaitingDialog");
        if(waitingFragment instanceof ZMDialogFragment) {
            ZMDialogFragment waitingDialogFragment = (ZMDialogFragment)waitingFragment;
            waitingDialogFragment.dismissAllowingStateLoss();
        }

        this.returnToWelcome();
    }

    /**
     * The first three tracking values are fixed; callers supply only the item and page ids, and
     * nothing is tracked without the main service.
     */
    private void trackSigninInteraction(int itemId, int pageId) {
        if(this.mainService != null) {
            this.mainService.trackingSigninInteract(67, 68, 2, pageId, itemId);
        }

    }

    /**
     * The connecting dialog is hidden before any navigation. A non-zero result removes that
     * account from the saved list and opens LoginActivity through one overload; 0 opens it through
     * another. In both cases the switch screen is then closed.
     */
    private void switchAccount(int snsType, String zoomUid, String url) {
        if(this.signApp == null) {
            return;
        } else {
            MemLogEx.memlog("2Fno99GVGls", 1006, 1, "switchAccount");
            int ret = this.signApp.switchAccount(snsType, zoomUid, url);
            LogHelper.info(TAG, IntAppender.appendWithInt("switchAccount res = ", ret, "").toString());
            this.showConnectingDialog(false);
            if(ret != 0) {
                this.signApp.removeAccount(snsType, zoomUid, url);
                LoginActivity.show(this.getContext(), false, true);
            } else {
                LoginActivity.show(this.getContext(), false, null, true);
            }

            this.finishSwitchActivity();
        }
    }

    /**
     * Cancel only dismisses the dialog and tracks the tap; the sign-out button goes on to
     * onSignOutConfirm.
     */
    private void showSignOutConfirmDialog(String title, String message) {
        DialogUtils.showAlertDialog(this.getActivity(), title, message,
            R.string.zm_btn_cancel_160917,
            (dialog, which) -> {
                dialog.dismiss();
                trackSigninInteraction(308, 88);
            },
            R.string.zm_btn_signout,
            (dialog, which) -> onSignOutConfirm(dialog, which));
    }

    /**
     * Waits for the PBX opt-out check when it applies, so accounts are removed only after that
     * confirmation.
     */
    private void onSignOutConfirm(DialogInterface dialog, int which) {
        IPBXService pbxService = (IPBXService) ModuleLocator.getService(IPBXService.class);
        if(pbxService != null && pbxService.needConfirmCQOptBeforeLogout()) {
            pbxService.checkAutoOptOutCQBeforeLogout(this.getActivity(),
                () -> signOutSelectedAccounts());
        } else {
            signOutSelectedAccounts();
        }
    }

    /**
     * Required by IPTUIListener; network changes are not used on this page.
     */
    @Override
    public void onDataNetworkStatusChanged(boolean connected) {
    }

    @Override
    public void onPTAppCustomEvent(int eventId, long result) {
    }

    /**
     * Returns at once when the dialog is already in the requested state, so repeated calls do not
     * stack dialogs. The host must be an active ZMActivity; if the activity is inactive when
     * hiding is requested, the dialog stays up. The "Switch_Connecting" tag is how showing, hiding
     * and isConnectingDialogShown find the same dialog.
     */
    public void showConnectingDialog(boolean show) {
        if(this.isConnectingDialogShown() == show) {
            return;
        } else if(this.getContext() == null) {
            return;
        } else if(!(this.getContext() instanceof ZMActivity)) {
            ZmExceptionReporter.report(new ClassCastException("SwitchAccountFragment-> Switch_Connecting: " + this.getContext()));
        } else {
            ZMActivity zmActivity = (ZMActivity)this.getContext();
            if(!zmActivity.isActive()) {
                LogHelper.warn(TAG, "Switch_Connecting, why it is called while the activity is not active?");
                return;
            }

            FragmentManager fragmentManager = zmActivity.getSupportFragmentManager();
            if(fragmentManager == null) {
                return;
            }

            if(show) {
                WaitingDialog.newInstance(R.string.zm_msg_connecting, true).show(fragmentManager, "Switch_Connecting");
            } else {
                WaitingDialog connectFragment = (WaitingDialog)fragmentManager.findFragmentByTag("Switch_Connecting");
                if(connectFragment != null) {
                    connectFragment.dismiss();
                }
            }
        }

    }

    /**
     * Reports whether a fragment with the "Switch_Connecting" tag exists. A missing context, a
     * host that is not a ZMActivity or a missing fragment manager all count as not shown.
     */
    public boolean isConnectingDialogShown() {
        if(this.getContext() == null) {
            return false;
        } else if(!(this.getContext() instanceof ZMActivity)) {
            ZmExceptionReporter.report(new ClassCastException("SwitchAccountFragment-> isConnecting: " + this.getContext()));
            return false;
        } else {
            ZMActivity zmActivity = (ZMActivity)this.getContext();
            FragmentManager fragmentManager = zmActivity.getSupportFragmentManager();
            if(fragmentManager == null) {
                return false;
            } else {
                WaitingDialog connectFragment = (WaitingDialog)fragmentManager.findFragmentByTag("Switch_Connecting");
                return connectFragment != null;
            }
        }
    }

    /**
     * Does nothing on click; it is the close button's listener on the unable-to-add-account
     * dialog.
     */
    private static class EmptyClickListener implements DialogInterface.OnClickListener {
        private EmptyClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }
}

/*
 * Shows the account the user is signed in with (the sign-in service's active account).
 */
package com.belrozo.videobox.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ModuleLocator;

import us.zoom.module.api.sign.IZmSignService;
import us.zoom.module.api.sign.LoginApp;
import us.zoom.module.api.sign.model.UserAccount;
import us.zoom.videomeetings.R;

public class ManageAccountBaseDialogFragment extends SettingTextFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_manage_account;
    }

    @NonNull
    @Override
    protected CharSequence getContent(@NonNull Context context) {
        // Each step may give null (no service, no login app, no active account). Any null falls
        // through to the not-signed-in text.
        IZmSignService sign = (IZmSignService) ModuleLocator.getService(IZmSignService.class);
        LoginApp app = sign == null ? null : sign.getLoginApp();
        UserAccount account = app == null ? null : app.getActiveAccount();
        // zoomUid and url fill the two format arguments in that order.
        return account == null ? context.getString(R.string.zm_lbl_not_signed_in)
                : context.getString(R.string.zm_lbl_signed_in_as, account.zoomUid, account.url);
    }
}

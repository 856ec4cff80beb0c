/*
 * Provider of IPBXService: the bridge's services table registers it at /videbox/IPBXService, and
 * ZmPBXServiceFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.videomeetings.R;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import androidx.appcompat.app.AlertDialog;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.app.Activity;

import us.zoom.module.api.pbx.IPBXService;

public class ZmPBXServiceImpl implements IPBXService {

    /** True while the user is in call queues whose admin asks for opt-out on sign-out. */
    @Override
    public boolean needConfirmCQOptBeforeLogout() {
        return CmmSIPCallManager.getInstance().isInAutoOptOutCallQueues();
    }

    @Override
    public void checkAutoOptOutCQBeforeLogout(@Nullable Activity activity, @NonNull Runnable next) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(R.string.zm_msg_cq_opt_out_before_logout)
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .setPositiveButton(R.string.zm_btn_ok, (d, w) -> next.run()).show();
    }
}

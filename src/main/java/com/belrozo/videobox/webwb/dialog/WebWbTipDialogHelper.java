/*
 * Shows, on phones, the tip that the meeting uses the new whiteboard: go back to the classic one,
 * don't show the tip again, or open the whiteboard settings on the web.
 */
package com.belrozo.videobox.webwb.dialog;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.webwb.utils.ZmSwitchOldWbTipHelper;

import us.zoom.videomeetings.R;

public class WebWbTipDialogHelper {

    @NonNull
    public static AlertDialog show(@NonNull FragmentActivity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.zm_meeting_wb_switch_tip)
                .setPositiveButton(R.string.zm_meeting_wb_open_classic,
                        (d, which) -> ZmSwitchOldWbTipHelper.clickOpenOldWb())
                .setNegativeButton(R.string.zm_meeting_wb_dont_show_again,
                        (d, which) -> ZmSwitchOldWbTipHelper.clickDontShowAgain())
                .setNeutralButton(R.string.zm_meeting_wb_settings,
                        (d, which) -> ZmSwitchOldWbTipHelper.openSettingUrl(activity,
                                ZmSwitchOldWbTipHelper.getProfileSettingUrl()))
                .create();
        dialog.show();
        return dialog;
    }
}

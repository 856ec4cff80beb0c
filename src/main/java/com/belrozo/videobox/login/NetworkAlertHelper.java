/*
 * Tells the user that the network is down, in a one-button alert.
 */
package com.belrozo.videobox.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

public class NetworkAlertHelper {

    public static void showAlert(@NonNull ZMActivity activity, @Nullable String message, @Nullable String title) {
        DialogUtils.showOneButtonDialog(activity, title, message, R.string.zm_btn_ok, null);
    }
}

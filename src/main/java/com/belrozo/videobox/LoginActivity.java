/*
 * Screen of the route /zsignin/activity/login, opened through RouteCenter.navigate; declared in the
 * manifest.
 */
package com.belrozo.videobox;

import androidx.annotation.Nullable;

import android.os.Bundle;

import android.content.Intent;

import android.content.Context;

import us.zoom.uicommon.activity.ZMActivity;

public class LoginActivity extends ZMActivity {

    /** Opens the sign-in screen; extras are handed to it as they are. */
    public static void show(@Nullable Context context, boolean clearTask, @Nullable Bundle extras) {
        show(context, clearTask, extras, false);
    }

    /** @param fromSwitchFailed the previous account switch failed and the user signs in anew */
    public static void show(@Nullable Context context, boolean clearTask, boolean fromSwitchFailed) {
        Bundle extras = new Bundle();
        extras.putBoolean("from_switch_failed", fromSwitchFailed);
        show(context, clearTask, extras, false);
    }

    /** @param fromSwitch the screen opens after an account switch */
    public static void show(@Nullable Context context, boolean clearTask, @Nullable Bundle extras, boolean fromSwitch) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("from_switch", fromSwitch);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

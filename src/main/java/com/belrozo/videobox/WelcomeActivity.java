/*
 * The start screen of a user who is not signed in: it offers to sign in.
 */
package com.belrozo.videobox;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class WelcomeActivity extends ZMActivity {

    /** Show the rate-room dialog on the next resume. */
    private static boolean sShowRateRoomDialog;

    public static void showRateRoomDialogOnResume() {
        sShowRateRoomDialog = true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button signIn = new Button(this);
        signIn.setText(R.string.zm_login_to_start_conf);
        signIn.setOnClickListener(v -> LoginActivity.show(this, false, null));
        setContentView(signIn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sShowRateRoomDialog) {
            sShowRateRoomDialog = false;
            com.belrozo.videobox.fragment.RateRoomFragment.show(getSupportFragmentManager());
        }
    }
}

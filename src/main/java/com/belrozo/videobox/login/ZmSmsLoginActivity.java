/*
 * The sign-in screen for a phone number and a code sent by SMS; it signs in through the sign-in
 * screen's flow, so it hands over to it.
 */
package com.belrozo.videobox.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belrozo.videobox.LoginActivity;

import us.zoom.uicommon.activity.ZMActivity;

public class ZmSmsLoginActivity extends ZMActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.show(this, false, null);
        finish();
    }
}

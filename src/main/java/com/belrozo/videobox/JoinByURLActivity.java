/*
 * The screen a meeting link opens the app with: it hands the link to the home screen and closes.
 */
package com.belrozo.videobox;

import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

public class JoinByURLActivity extends ZMActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMActivity.show(this);
        finish();
    }
}

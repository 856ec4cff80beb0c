/*
 * The app's entry screen (MAIN/LAUNCHER). It opens the home screen and closes itself, so Back from the home leaves
 * the app.
 */
package com.belrozo.videobox;

import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

public class LauncherActivity extends ZMActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMActivity.show(this);
        finish();
    }
}

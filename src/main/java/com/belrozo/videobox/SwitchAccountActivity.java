/*
 * The screen that hosts the saved-account page (SwitchAccountFragment) in the mode its extras name:
 * "pageName" (the title string, switch account by default) and "showBottom".
 */
package com.belrozo.videobox;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belrozo.videobox.fragment.SwitchAccountFragment;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SwitchAccountActivity extends ZMActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SwitchAccountFragment.showInActivity(this,
                    getIntent().getIntExtra("pageName", R.string.zm_btn_switch_account),
                    getIntent().getBooleanExtra("showBottom", true));
        }
    }
}

/*
 * Asks the user to confirm their age before signing up: it shows the age rule the service sent and
 * closes with RESULT_OK when the user confirms, RESULT_CANCELED otherwise.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ConfirmAgeActivity extends ZMActivity {

    public static final String ARG_AGE_INFO = "age_info";

    public static void show(@NonNull ZMActivity from, @Nullable String ageInfo) {
        Intent intent = new Intent(from, ConfirmAgeActivity.class);
        intent.putExtra(ARG_AGE_INFO, ageInfo);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(this);
        info.setText(getIntent().getStringExtra(ARG_AGE_INFO));
        Button confirm = new Button(this);
        confirm.setText(R.string.zm_confirm_age);
        confirm.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        root.addView(info);
        root.addView(confirm);
        setContentView(root);
    }
}

/*
 * A setting page that shows a text: a statement, or what the app knows about a setting.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

public abstract class SettingTextFragment extends SettingPageFragment {

    @NonNull
    protected abstract CharSequence getContent(@NonNull Context context);

    @Override
    protected int getPageLayout() {
        return R.layout.zm_setting_text;
    }

    @Override
    protected void onBindContent(@NonNull View root) {
        ((TextView) root.findViewById(R.id.txtContent)).setText(getContent(root.getContext()));
    }
}

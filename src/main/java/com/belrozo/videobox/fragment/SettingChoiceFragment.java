/*
 * A setting page that offers one choice among several: one radio per choice, the current one
 * checked. Picking another choice stores it (onChoose) and hands back the result onChoose returns.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

public abstract class SettingChoiceFragment extends SettingPageFragment {

    @NonNull
    protected abstract String[] getChoices(@NonNull Context context);

    /** Index of the current choice; -1 for none. */
    protected abstract int getSelectedChoice();

    /** Stores the picked choice and returns the result to hand back. */
    @NonNull
    protected abstract Bundle onChoose(int index);

    @Override
    protected int getPageLayout() {
        return R.layout.zm_setting_choice;
    }

    @Override
    protected void onBindContent(@NonNull View root) {
        RadioGroup group = root.findViewById(R.id.choiceGroup);
        String[] choices = getChoices(root.getContext());
        int selected = getSelectedChoice();
        for (int i = 0; i < choices.length; i++) {
            RadioButton radio = new RadioButton(root.getContext());
            radio.setId(View.generateViewId());
            radio.setText(choices[i]);
            group.addView(radio);
            radio.setChecked(i == selected);
            final int index = i;
            radio.setOnClickListener(v -> {
                if (index != getSelectedChoice()) {
                    deliverResult(onChoose(index));
                }
            });
        }
    }

    /** The texts of string resources, in order. */
    @NonNull
    protected static String[] texts(@NonNull Context context, int... ids) {
        String[] result = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = context.getString(ids[i]);
        }
        return result;
    }

    /** The result of a picker that stores an int option: the option under key. */
    @NonNull
    protected static Bundle intResult(@NonNull String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }
}

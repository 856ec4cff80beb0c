/*
 * Whether meetings always show captions (0 off, 1 on), the app property the meeting page also shows.
 * Result: "always_show_captions".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.util.ZMAppPropDataHelper;

import us.zoom.videomeetings.R;

public class SettingAccessibilityFragment extends SettingChoiceFragment {

    /**
     * The captions flag is stored as an app property under this key, not as a plain preference.
     */
    private static final String KEY = "android.prop.key.meeting.cc.enable.always.show.captions";

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_accessibility;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        return texts(context, R.string.zm_lbl_captions_hide, R.string.zm_lbl_captions_always);
    }

    @Override
    protected int getSelectedChoice() {
        // A stored true maps to index 1, meaning always show; anything else maps to index 0, hide.
        return ZMAppPropDataHelper.getInstance().getBoolean(KEY).getResult() ? 1 : 0;
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // Only index 1 stores true, and the result carries the radio index, not the boolean.
        ZMAppPropDataHelper.getInstance().setBoolean(KEY, index == 1);
        return intResult("always_show_captions", index);
    }
}

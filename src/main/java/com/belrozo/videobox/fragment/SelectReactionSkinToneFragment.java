/*
 * Picks the skin tone of reaction emojis (0 default yellow, 1 light to 5 dark), kept in the app
 * preferences under "emoji_reaction_skin_tone". Result: "skin_tone".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The radio index is stored directly as the tone value, so the order of the choices defines the
 * stored numbers.
 */
public class SelectReactionSkinToneFragment extends SettingChoiceFragment {

    public static void show(@NonNull ZMActivity activity, int requestCode) {
        // Opens with no arguments and returns the pick to the caller under requestCode.
        SimpleActivity.show(activity, SelectReactionSkinToneFragment.class.getName(), null, requestCode, 0, false, 0);
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_reaction_skin_tone;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        // The order must stay default, light, medium light, medium, medium dark, dark to match the
        // stored values 0 to 5.
        return texts(context, R.string.zm_lbl_skin_tone_default, R.string.zm_lbl_skin_tone_light,
                R.string.zm_lbl_skin_tone_medium_light, R.string.zm_lbl_skin_tone_medium,
                R.string.zm_lbl_skin_tone_medium_dark, R.string.zm_lbl_skin_tone_dark);
    }

    @Override
    protected int getSelectedChoice() {
        // Default is 0, the yellow tone. A stored value outside 0..5 leaves no radio checked.
        return PreferenceUtil.readIntValue("emoji_reaction_skin_tone", 0);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // The preference is written before the result is delivered; the caller receives the same
        // index under "skin_tone".
        PreferenceUtil.saveIntValue("emoji_reaction_skin_tone", index);
        return intResult("skin_tone", index);
    }
}

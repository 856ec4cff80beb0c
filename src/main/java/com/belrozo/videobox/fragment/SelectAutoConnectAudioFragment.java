/*
 * Picks how a meeting connects audio on joining (ConfPolicyUtils: 0 off, 1 Internet audio, 2 call my
 * phone, 3 third-party audio). Result: "auto_connect_audio".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.biz_wrraper.utils.ConfPolicyUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SelectAutoConnectAudioFragment extends SettingChoiceFragment {

    /**
     * The array index equals the option number (0 off, 1 Internet audio, 2 phone, 3 third party).
     * It serves both the choice rows and getSelectionText, so the list and the summary text stay
     * in step.
     */
    private static final int[] TEXTS = {R.string.zm_lbl_auto_connect_audio_off, R.string.zm_lbl_auto_connect_audio_voip,
            R.string.zm_lbl_auto_connect_audio_phone, R.string.zm_lbl_auto_connect_audio_third_party};

    public static void show(@NonNull ZMActivity activity, int requestCode) {
        // Opens this page in SimpleActivity by class name; requestCode lets the caller match the
        // result when it comes back.
        SimpleActivity.show(activity, SelectAutoConnectAudioFragment.class.getName(), null, requestCode, 0, false, 0);
    }

    @NonNull
    public static String getSelectionText(@Nullable Context context, int option) {
        // An out-of-range option falls back to the off text, e.g. -1 or 7 gives TEXTS[0]. A null
        // context gives "".
        return context == null ? "" : context.getString(TEXTS[option > 0 && option < TEXTS.length ? option : 0]);
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_auto_connect_audio;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        return texts(context, TEXTS);
    }

    @Override
    protected int getSelectedChoice() {
        // A negative policy value is clamped to 0, so the off row is selected. Values above 3 are
        // not clamped.
        return Math.max(ConfPolicyUtils.getAutoConnectAudio(), 0);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // The choice is written through ConfPolicyUtils rather than PreferenceUtil, so
        // getSelectedChoice reads it back from the same place.
        ConfPolicyUtils.setAutoConnectAudio(index);
        return intResult("auto_connect_audio", index);
    }
}

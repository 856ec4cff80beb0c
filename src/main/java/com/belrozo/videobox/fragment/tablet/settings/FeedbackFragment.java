/*
 * Writes feedback about the app. Result: "feedback".
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.fragment.SettingEditFragment;

import us.zoom.videomeetings.R;

public class FeedbackFragment extends SettingEditFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_feedback;
    }

    @Nullable
    @Override
    protected String getInitialText() {
        // The field starts empty every time; earlier feedback is not restored.
        return "";
    }

    @Nullable
    @Override
    protected Bundle onSave(@NonNull String text) {
        // The text goes into the result exactly as given, and a Bundle is always returned, so
        // every save produces a result.
        Bundle result = new Bundle();
        result.putString("feedback", text);
        return result;
    }
}

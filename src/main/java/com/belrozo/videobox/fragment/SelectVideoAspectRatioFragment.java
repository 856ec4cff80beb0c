/*
 * Picks the aspect ratio of the own video (RenderSettingUtils: 0 original, 1 wide 16:9). Result:
 * "video_aspect_ratio".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.common.meeting.render.utils.RenderSettingUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SelectVideoAspectRatioFragment extends SettingChoiceFragment {

    /**
     * The index into this array is the ratio value itself: 0 is original, 1 is wide.
     */
    private static final int[] TEXTS = {R.string.zm_lbl_video_aspect_ratio_original, R.string.zm_lbl_video_aspect_ratio_wide};

    public static void show(@NonNull ZMActivity activity, int requestCode) {
        // Opens with no arguments; the pick returns under requestCode.
        SimpleActivity.show(activity, SelectVideoAspectRatioFragment.class.getName(), null, requestCode, 0, false, 0);
    }

    @NonNull
    public static String getSelectionText(@Nullable Context context, int ratio) {
        // Any ratio other than 1 shows the original label, so 2 or -1 show "original". A null
        // context yields "".
        return context == null ? "" : context.getString(TEXTS[ratio == 1 ? 1 : 0]);
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_video_aspect_ratio;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        return texts(context, TEXTS);
    }

    @Override
    protected int getSelectedChoice() {
        // The stored ratio is used directly as the radio index; a value outside 0..1 checks
        // nothing.
        return RenderSettingUtils.getVideoAspectRatio();
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // The setting is applied before the result is built, so the caller can read either one.
        RenderSettingUtils.setVideoAspectRatio(index);
        return intResult("video_aspect_ratio", index);
    }
}

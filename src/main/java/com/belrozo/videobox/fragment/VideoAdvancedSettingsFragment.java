/*
 * The advanced video setting: how video is drawn (RenderSettingUtils: automatic, hardware,
 * software). Result: "video_render_method".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.common.meeting.render.utils.RenderSettingUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class VideoAdvancedSettingsFragment extends SettingChoiceFragment {

    /**
     * Request code 0 and no arguments are passed; the pick is still delivered as the activity
     * result.
     */
    public static void show(@NonNull ZMActivity activity) {
        SimpleActivity.show(activity, VideoAdvancedSettingsFragment.class.getName(), null, 0, 0, false, 0);
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_video_advanced;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        // The order defines the stored values: 0 automatic, 1 hardware, 2 software.
        return texts(context, R.string.zm_lbl_video_render_auto, R.string.zm_lbl_video_render_hardware,
                R.string.zm_lbl_video_render_software);
    }

    @Override
    protected int getSelectedChoice() {
        // The stored method is used directly as the radio index, so a value outside 0..2 checks
        // nothing.
        return RenderSettingUtils.getVideoRenderMethod();
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // The method is applied before the result is handed back under "video_render_method".
        RenderSettingUtils.setVideoRenderMethod(index);
        return intResult("video_render_method", index);
    }
}

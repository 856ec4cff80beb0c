/*
 * Picks how long a chosen virtual background stays (ConfSettingsUtils: 0 all meetings, 1 this meeting
 * only). Result: "virtual_background_lifecycle".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.utils.ConfSettingsUtils;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SelectVirtualBackgroundLifecycleFragment extends SettingChoiceFragment {

    /**
     * The position in this array equals the stored lifecycle value: 0 for all meetings, 1 for the
     * current meeting only.
     */
    private static final int[] TEXTS = {R.string.zm_lbl_vb_lifecycle_all, R.string.zm_lbl_vb_lifecycle_current};

    public static void show(@NonNull ZMActivity activity, int requestCode) {
        // Opens with no arguments, and the caller gets the pick as its result under requestCode.
        SimpleActivity.show(activity, SelectVirtualBackgroundLifecycleFragment.class.getName(), null, requestCode, 0, false, 0);
    }

    @NonNull
    public static String getSelectionText(@Nullable Context context, int lifecycle) {
        // Any lifecycle other than 1 is labelled "all meetings", so an unknown value such as 5
        // shows that text. A null context gives "".
        return context == null ? "" : context.getString(TEXTS[lifecycle == 1 ? 1 : 0]);
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_vb_lifecycle;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        return texts(context, TEXTS);
    }

    @Override
    protected int getSelectedChoice() {
        // Used unchanged as the radio index, so a value other than 0 or 1 leaves no radio checked.
        return ConfSettingsUtils.getVirtualBackgroundLifecycle();
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // The setting is written before the result is delivered, which closes the page.
        ConfSettingsUtils.setVirtualBackgroundLifecycle(index);
        return intResult("virtual_background_lifecycle", index);
    }
}

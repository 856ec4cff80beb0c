/*
 * Shows the user's subscription. The billing service answers that nothing is paid, so the page shows
 * the free plan.
 */
package com.belrozo.videobox.billing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belrozo.videobox.fragment.SettingTextFragment;

import us.zoom.videomeetings.R;

public class SubscriptionBaseDialogFragment extends SettingTextFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_subscription;
    }

    @NonNull
    @Override
    protected CharSequence getContent(@NonNull Context context) {
        return context.getString(R.string.zm_lbl_subscription_free);
    }
}

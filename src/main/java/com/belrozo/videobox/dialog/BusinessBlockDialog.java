/*
 * The dialog shown when a business can't start while another runs: it says why, and its buttons
 * tell the listener whether the user chose to switch (positive) or to stay (negative). Each kind
 * of block gives its message.
 */
package com.belrozo.videobox.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.uicommon.interfaces.OnDialogButtonClickListener;
import us.zoom.videomeetings.R;

public abstract class BusinessBlockDialog extends BaseDialogFragment {

    @StringRes
    protected abstract int getMessage();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(getMessage())
                .setPositiveButton(R.string.zm_btn_switch_business, (dialog, which) -> {
                    OnDialogButtonClickListener listener = getOnButtonClickListener();
                    if (listener != null) {
                        listener.onPositiveClick();
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, (dialog, which) -> {
                    OnDialogButtonClickListener listener = getOnButtonClickListener();
                    if (listener != null) {
                        listener.onNegativeClick();
                    }
                })
                .create();
    }
}

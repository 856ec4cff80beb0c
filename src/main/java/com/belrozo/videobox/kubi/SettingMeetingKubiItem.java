/*
 * One Kubi robot row of the meeting settings: the robot's name and its state (0 available,
 * 1 connecting, 2 connected).
 */
package com.belrozo.videobox.kubi;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public class SettingMeetingKubiItem extends TextView {

    /**
     * Indexed by status: 0 available, 1 connecting, 2 connected.
     */
    private static final int[] STATUS_TEXTS = {R.string.zm_lbl_kubi_available, R.string.zm_lbl_kubi_connecting,
            R.string.zm_lbl_kubi_connected};

    @Nullable
    private KubiDevice mKubiDevice;
    private int mStatus;

    public SettingMeetingKubiItem(@Nullable Context context) {
        super(context);
        // 12 dp turned into pixels and truncated, for example density 2.0 gives 24 px on each
        // side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    @Nullable
    public KubiDevice getKubiDevice() {
        return mKubiDevice;
    }

    /**
     * Each setter redraws the text at once.
     */
    public void setKubiDevice(@Nullable KubiDevice device) {
        mKubiDevice = device;
        refresh();
    }

    public int getKubiStatus() {
        return mStatus;
    }

    public void setKubiStatus(int status) {
        mStatus = status;
        refresh();
    }

    private void refresh() {
        // With no device the name part is empty.
        String name = mKubiDevice == null ? "" : mKubiDevice.getName();
        // A status outside 0 to 2 shows the available text, for example 5 or -1, while
        // getKubiStatus still returns the raw value.
        setText(getContext().getString(R.string.zm_lbl_kubi_item, name,
                getContext().getString(STATUS_TEXTS[mStatus >= 0 && mStatus < STATUS_TEXTS.length ? mStatus : 0])));
    }
}

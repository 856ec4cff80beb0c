/*
 * A tip the meeting screen shows: its type, icon, text and how many seconds it stays.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZmTipInfo {

    @NonNull
    private final String mTipType;
    /**
     * Stays 0, no icon resource id, when the builder's setIconRes is never called.
     */
    @DrawableRes
    private final int mIconRes;
    /**
     * Null when the builder's setText is never called.
     */
    @Nullable
    private final String mText;
    /** Seconds the tip shows; 0 keeps it until closed. */
    private final int mDuration;

    /**
     * Copies the builder's values at build time, so later setter calls on that builder do not
     * change a tip already built.
     */
    private ZmTipInfo(Builder builder) {
        mTipType = builder.mTipType;
        mIconRes = builder.mIconRes;
        mText = builder.mText;
        mDuration = builder.mDuration;
    }

    @NonNull
    public String getTipType() {
        return mTipType;
    }

    public int getIconRes() {
        return mIconRes;
    }

    @Nullable
    public String getText() {
        return mText;
    }

    public int getDuration() {
        return mDuration;
    }

    /**
     * Each setter returns the builder so calls chain, and each build() makes a new tip from the
     * current values, so one builder can produce several tips.
     */
    public static class Builder {
        @NonNull
        private final String mTipType;
        private int mIconRes;
        @Nullable
        private String mText;
        private int mDuration;

        public Builder(@NonNull String tipType) {
            mTipType = tipType;
        }

        public Builder setIconRes(@DrawableRes int iconRes) {
            mIconRes = iconRes;
            return this;
        }

        public Builder setText(@Nullable String text) {
            mText = text;
            return this;
        }

        /**
         * The value is stored without a range check; left unset it is 0, which keeps the tip until
         * closed.
         */
        public Builder setDuration(int seconds) {
            mDuration = seconds;
            return this;
        }

        @NonNull
        public ZmTipInfo build() {
            return new ZmTipInfo(this);
        }
    }
}

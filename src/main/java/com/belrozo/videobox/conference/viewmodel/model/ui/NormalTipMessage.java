/*
 * A plain message tip: its type (the name it shows under), an icon, its message (plain or styled
 * text) and how long it stays, in milliseconds (0: until closed).
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NormalTipMessage {

    @NonNull
    private final String type;
    @Nullable
    private final CharSequence message;
    /** Whether message keeps its styling (spans) rather than showing as plain text. */
    private final boolean styled;
    @DrawableRes
    private final int iconRes;
    private long duration;

    private NormalTipMessage(Builder builder) {
        type = builder.type;
        message = builder.message;
        styled = builder.styled;
        iconRes = builder.iconRes;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @Nullable
    public CharSequence getMessage() {
        return message;
    }

    public boolean isStyled() {
        return styled;
    }

    public int getIconRes() {
        return iconRes;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public static class Builder {
        @NonNull
        private final String type;
        @Nullable
        private CharSequence message;
        private boolean styled;
        private int iconRes;

        public Builder(@NonNull String type) {
            this.type = type;
        }

        public Builder setMessage(@Nullable String message) {
            this.message = message;
            this.styled = false;
            return this;
        }

        public Builder setStyledMessage(boolean styled, @Nullable CharSequence message) {
            this.styled = styled;
            this.message = message;
            return this;
        }

        public Builder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        @NonNull
        public NormalTipMessage build() {
            return new NormalTipMessage(this);
        }
    }
}

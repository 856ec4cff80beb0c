/*
 * Builds the AI Companion confirm dialogs from a spec: a title (text or resource), an optional
 * message and up to three buttons, each a label and an action. The neutral button shows only when
 * the spec asks for it.
 */
package us.zoom.aicplus.conf.mgr;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import us.zoom.uicommon.dialog.ZmConfirmDialog;

/**
 * Turns a filled-in ConfirmDialogSpec.Builder into a ZmConfirmDialog. Callers set a title, a
 * message, ActionButtons and the neutral flag on the builder, and build() wraps that builder in a
 * spec. Each create(context) call reads the builder's fields at that moment and returns a new
 * dialog.
 */
public class AicDialogFactory {

    /**
     * The spec keeps the builder itself, not a copy, so a builder changed after build() changes
     * what later create calls produce.
     */
    public static class ConfirmDialogSpec {

        /** One button: its label, its action, and whether a click closes the dialog. */
        public static class ActionButton {
            final boolean dismissOnClick;
            @StringRes
            final int textRes;
            @Nullable
            final Runnable action;

            public ActionButton(boolean dismissOnClick, @StringRes int textRes, @Nullable Runnable action) {
                this.dismissOnClick = dismissOnClick;
                this.textRes = textRes;
                this.action = action;
            }
        }

        /**
         * Defaults: title resource 0, no title text or message, no buttons, neutral button off.
         */
        public static class Builder {
            @StringRes
            private int mTitleRes;
            @Nullable
            private String mTitle;
            @Nullable
            private String mMessage;
            /**
             * A neutral button shows only when this is true and a neutral ActionButton was set.
             */
            private boolean mShowNeutralButton;
            @Nullable
            private ActionButton mPositive;
            @Nullable
            private ActionButton mNegative;
            @Nullable
            private ActionButton mNeutral;

            public Builder setTitleRes(@StringRes int titleRes) {
                mTitleRes = titleRes;
                return this;
            }

            public Builder setTitle(@Nullable String title) {
                mTitle = title;
                return this;
            }

            public Builder setMessage(@Nullable String message) {
                mMessage = message;
                return this;
            }

            public Builder setShowNeutralButton(boolean show) {
                mShowNeutralButton = show;
                return this;
            }

            public Builder setPositiveButton(@Nullable ActionButton button) {
                mPositive = button;
                return this;
            }

            public Builder setNegativeButton(@Nullable ActionButton button) {
                mNegative = button;
                return this;
            }

            public Builder setNeutralButton(@Nullable ActionButton button) {
                mNeutral = button;
                return this;
            }

            public ConfirmDialogSpec build() {
                return new ConfirmDialogSpec(this);
            }
        }

        private final Builder mSpec;

        private ConfirmDialogSpec(Builder spec) {
            mSpec = spec;
        }

        /** The dialog for this spec; null without a context. */
        @Nullable
        public Dialog create(@Nullable Context context) {
            if (context == null) {
                return null;
            }
            ZmConfirmDialog dialog = new ZmConfirmDialog(context);
            // A title string wins over a resource. For example, setTitle("A") with setTitleRes(x)
            // gives "A", and with neither set (resource 0) the title is null.
            dialog.setTitleText(mSpec.mTitle != null ? mSpec.mTitle
                    : mSpec.mTitleRes != 0 ? context.getString(mSpec.mTitleRes) : null);
            dialog.setMessageText(mSpec.mMessage);
            addButton(context, dialog, DialogInterface.BUTTON_POSITIVE, mSpec.mPositive);
            addButton(context, dialog, DialogInterface.BUTTON_NEGATIVE, mSpec.mNegative);
            // With the flag on but no neutral button set, addButton skips the null button and no
            // neutral button appears.
            if (mSpec.mShowNeutralButton) {
                addButton(context, dialog, DialogInterface.BUTTON_NEUTRAL, mSpec.mNeutral);
            }
            return dialog;
        }

        /**
         * A null button leaves that slot unset. The label is looked up from textRes through the
         * given context, and the action and dismiss flag go to the dialog unchanged.
         */
        private static void addButton(Context context, ZmConfirmDialog dialog, int which, @Nullable ActionButton button) {
            if (button != null) {
                dialog.setButton(which, context.getString(button.textRes), button.action, button.dismissOnClick);
            }
        }
    }
}

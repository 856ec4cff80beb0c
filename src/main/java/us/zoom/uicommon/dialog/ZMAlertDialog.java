/*
 * The app's alert dialog (an AppCompat AlertDialog). Its Builder keeps what is set and builds the
 * dialog in create(); setButton sets the single button of a one-button alert (the positive one).
 */
package us.zoom.uicommon.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public class ZMAlertDialog extends AlertDialog {

    protected ZMAlertDialog(@NonNull Context context) {
        super(context);
    }

    protected ZMAlertDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    /** Told once when the dialog is torn down (stopped after dismiss). */
    public interface OnDestroyListener {
        void onDestroy();
    }

    /**
     * Only Builder.create sets this. onStop clears it before calling it, so it is told once.
     */
    @Nullable
    private OnDestroyListener mOnDestroyListener;

    /** Whether the buttons are stacked one above the other. */
    private boolean mVerticalButtons;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // android.R.id.button1 is the positive button in AlertDialog's layout. The layout exists
        // only after super.onCreate, so the lookup comes afterwards. The button row is stacked
        // only when its parent is a LinearLayout.
        android.view.View button = findViewById(android.R.id.button1);
        if (mVerticalButtons && button != null && button.getParent() instanceof android.widget.LinearLayout) {
            ((android.widget.LinearLayout) button.getParent()).setOrientation(android.widget.LinearLayout.VERTICAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when the dialog is dismissed. The listener is cleared before the call,
        // so a later stop or a re-entrant call does not tell it again.
        if (mOnDestroyListener != null) {
            OnDestroyListener listener = mOnDestroyListener;
            mOnDestroyListener = null;
            listener.onDestroy();
        }
    }

    public static class Builder {
        @NonNull
        private final Context mContext;
        @Nullable
        private CharSequence mTitle;
        @Nullable
        private CharSequence mMessage;
        /**
         * Dialogs are cancelable unless setCancelable(false) is called.
         */
        private boolean mCancelable = true;
        @Nullable
        private CharSequence mPositiveText;
        @Nullable
        private DialogInterface.OnClickListener mPositiveListener;
        @Nullable
        private CharSequence mNegativeText;
        @Nullable
        private DialogInterface.OnClickListener mNegativeListener;
        /** A list of choices under the message; picking one tells mItemListener and closes the dialog. */
        @Nullable
        private android.widget.ListAdapter mAdapter;
        @Nullable
        private DialogInterface.OnClickListener mItemListener;

        /** Theme of the dialog; 0 for the default one. */
        private int mTheme;
        @Nullable
        private DialogInterface.OnDismissListener mOnDismissListener;
        @Nullable
        private OnDestroyListener mOnDestroyListener;
        private boolean mVerticalButtons;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        public Builder setTheme(int theme) {
            mTheme = theme;
            return this;
        }

        public Builder setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public Builder setOnDestroyListener(@Nullable OnDestroyListener listener) {
            mOnDestroyListener = listener;
            return this;
        }

        public Builder setVerticalButtons(boolean vertical) {
            mVerticalButtons = vertical;
            return this;
        }

        /** Creates the dialog and shows it. */
        @NonNull
        public ZMAlertDialog show() {
            // Each call builds a new dialog through create() and shows it right away.
            ZMAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public Builder setTitle(@StringRes int title) {
            // Resource id 0 clears the title instead of being looked up.
            mTitle = title == 0 ? null : mContext.getString(title);
            return this;
        }

        public Builder setTitle(@Nullable CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setAdapter(@NonNull android.widget.ListAdapter adapter,
                @Nullable DialogInterface.OnClickListener listener) {
            mAdapter = adapter;
            mItemListener = listener;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            // As with setTitle, resource id 0 clears the message.
            mMessage = message == 0 ? null : mContext.getString(message);
            return this;
        }

        public Builder setMessage(@Nullable CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, @Nullable DialogInterface.OnClickListener listener) {
            // The text is looked up at once with the builder's context; calling again replaces
            // both the text and the listener.
            mPositiveText = mContext.getString(text);
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int text, @Nullable DialogInterface.OnClickListener listener) {
            mNegativeText = mContext.getString(text);
            mNegativeListener = listener;
            return this;
        }

        public Builder setButton(@StringRes int text, @Nullable DialogInterface.OnClickListener listener) {
            // This is the same slot as setPositiveButton, so whichever of the two is called last
            // wins.
            return setPositiveButton(text, listener);
        }

        @NonNull
        public ZMAlertDialog create() {
            // A theme of 0 uses the single-argument constructor and so the default theme.
            ZMAlertDialog dialog = mTheme == 0 ? new ZMAlertDialog(mContext) : new ZMAlertDialog(mContext, mTheme);
            dialog.setOnDismissListener(mOnDismissListener);
            // The nested Builder can write the dialog's private fields directly; onCreate and
            // onStop read them later.
            dialog.mOnDestroyListener = mOnDestroyListener;
            dialog.mVerticalButtons = mVerticalButtons;
            // A null title or message is passed straight through to the dialog.
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            dialog.setCancelable(mCancelable);
            // A button is added only when its text was set, so an alert can have zero, one or two
            // buttons.
            if (mPositiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            }
            if (mNegativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            }
            // With an adapter, a new ListView becomes the dialog's content view.
            if (mAdapter != null) {
                android.widget.ListView list = new android.widget.ListView(mContext);
                list.setAdapter(mAdapter);
                // The listener is copied into a local, so the lambda keeps the value from create
                // time and later builder calls do not change this dialog.
                DialogInterface.OnClickListener itemListener = mItemListener;
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (itemListener != null) {
                        itemListener.onClick(dialog, position);
                    }
                    // Any pick closes the dialog, whether or not an item listener was set.
                    dialog.dismiss();
                });
                dialog.setView(list);
            }
            return dialog;
        }
    }
}

/*
 * A confirm dialog: a title, a message, a secondary message and up to three buttons (positive -1,
 * negative -2, neutral -3, the DialogInterface values). Text can be changed while it shows; a
 * button without text is hidden.
 */
package us.zoom.uicommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

public class ZmConfirmDialog extends AppCompatDialog {

    private final TextView mTitle;
    private final TextView mMessage;
    private final TextView mSecondaryMessage;
    private final TextView mPositive;
    private final TextView mNegative;
    private final TextView mNeutral;

    public ZmConfirmDialog(@NonNull Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        mTitle = addText(panel);
        mMessage = addText(panel);
        mSecondaryMessage = addText(panel);
        mNeutral = addText(panel);
        mNegative = addText(panel);
        mPositive = addText(panel);
        setContentView(panel);
    }

    private static TextView addText(LinearLayout panel) {
        TextView view = new TextView(panel.getContext());
        view.setVisibility(View.GONE);
        panel.addView(view);
        return view;
    }

    private static void setText(TextView view, @Nullable CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setTitleText(@Nullable CharSequence title) {
        setText(mTitle, title);
    }

    public void setMessageText(@Nullable CharSequence message) {
        setText(mMessage, message);
    }

    public void setSecondaryMessage(@Nullable CharSequence message) {
        setText(mSecondaryMessage, message);
    }

    /** The view of button which (DialogInterface.BUTTON_*); null for another value. */
    @Nullable
    public TextView getButtonView(int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                return mPositive;
            case DialogInterface.BUTTON_NEGATIVE:
                return mNegative;
            case DialogInterface.BUTTON_NEUTRAL:
                return mNeutral;
            default:
                return null;
        }
    }

    /** Shows button which with text; a click runs action, then closes the dialog if dismiss is set. */
    public void setButton(int which, @Nullable CharSequence text, @Nullable Runnable action, boolean dismiss) {
        TextView button = getButtonView(which);
        if (button == null) {
            return;
        }
        setText(button, text);
        button.setOnClickListener(v -> {
            if (action != null) {
                action.run();
            }
            if (dismiss) {
                dismiss();
            }
        });
    }
}

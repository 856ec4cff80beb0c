/*
 * Shows the app's simple alert dialogs on an activity: a title, a message and one or two buttons.
 * The negative button only closes the dialog; nothing is shown on a finishing activity.
 */
package us.zoom.uicommon.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import us.zoom.uicommon.activity.ZMActivity;

public class DialogUtils {

    /** A message with one button of the given text that closes it. */
    public static void showMessageDialog(@NonNull ZMActivity activity, @Nullable String title,
            @Nullable String message, @Nullable String okButtonText) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(okButtonText, null).show();
    }

    public static void showOneButtonDialog(@NonNull ZMActivity activity, @Nullable String title,
            @Nullable String message, @StringRes int buttonText,
            @Nullable DialogInterface.OnClickListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, listener).show();
    }

    public static void showTwoButtonDialog(@NonNull ZMActivity activity, @Nullable String title,
            @Nullable String message, @StringRes int positiveText, @StringRes int negativeText,
            @Nullable DialogInterface.OnClickListener positiveListener) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, null).show();
    }

    /** As showTwoButtonDialog, with its own negative listener and a listener told when it closes. */
    public static void showDialogWithDismiss(@NonNull ZMActivity activity, @Nullable String title,
            @Nullable String message, @StringRes int positiveText, @StringRes int negativeText,
            boolean cancelable, @Nullable DialogInterface.OnClickListener positiveListener,
            @Nullable DialogInterface.OnClickListener negativeListener,
            @Nullable DialogInterface.OnDismissListener dismissListener) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setOnDismissListener(dismissListener).show();
    }

    /**
     * An empty AlertDialog for a page shown as a dialog (the page puts its view in it), as wide as
     * the given share of the screen width.
     */
    @NonNull
    public static Dialog createDialog(@NonNull Context context, float widthRatio) {
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
        return new AlertDialog(context) {
            @Override
            protected void onStart() {
                super.onStart();
                if (getWindow() != null) {
                    getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        };
    }

    /** The tablet dialog of a page: as createDialog. */
    @NonNull
    public static Dialog createDialogForTablet(@NonNull Context context, float widthRatio) {
        return createDialog(context, widthRatio);
    }

    /** A two-button alert: the first button is the negative one, the second the positive one. */
    public static void showAlertDialog(@Nullable Activity activity, @Nullable String title,
            @Nullable String message, @StringRes int negativeText,
            @Nullable DialogInterface.OnClickListener negativeListener, @StringRes int positiveText,
            @Nullable DialogInterface.OnClickListener positiveListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener).show();
    }

    /** As the form above, with whether Back and a tap outside close it. */
    public static void showAlertDialog(@NonNull ZMActivity activity, boolean cancelable, @Nullable String title,
            @Nullable String message, @StringRes int negativeText,
            @Nullable DialogInterface.OnClickListener negativeListener, @StringRes int positiveText,
            @Nullable DialogInterface.OnClickListener positiveListener) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener).show();
    }

    /**
     * An alert with up to three buttons, shown as positive, neutral and negative; a button with an
     * empty label is left out, and one marked as a warning shows its label in red.
     */
    public static void showAlert(@Nullable Activity activity, boolean cancelable, @Nullable String title,
            @Nullable String message, @Nullable String firstText, @Nullable DialogInterface.OnClickListener firstListener,
            boolean firstWarning, @Nullable String secondText, @Nullable DialogInterface.OnClickListener secondListener,
            boolean secondWarning, @Nullable String thirdText, @Nullable DialogInterface.OnClickListener thirdListener,
            boolean thirdWarning) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setCancelable(cancelable);
        if (firstText != null && !firstText.isEmpty()) {
            builder.setPositiveButton(firstText, firstListener);
        }
        if (secondText != null && !secondText.isEmpty()) {
            builder.setNeutralButton(secondText, secondListener);
        }
        if (thirdText != null && !thirdText.isEmpty()) {
            builder.setNegativeButton(thirdText, thirdListener);
        }
        AlertDialog dialog = builder.show();
        int warning = android.graphics.Color.RED;
        if (firstWarning && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(warning);
        }
        if (secondWarning && dialog.getButton(DialogInterface.BUTTON_NEUTRAL) != null) {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(warning);
        }
        if (thirdWarning && dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(warning);
        }
    }
}

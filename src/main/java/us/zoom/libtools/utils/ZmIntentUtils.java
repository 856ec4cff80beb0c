/*
 * Starts an activity from a fragment; an intent that no activity can handle is reported, not thrown.
 */
package us.zoom.libtools.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ZmIntentUtils {

    public static boolean startActivity(@NonNull Fragment fragment, @NonNull Intent intent) {
        try {
            fragment.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ZmExceptionReporter.report(e);
            return false;
        }
    }

    public static boolean startActivityForResult(@NonNull Fragment fragment, @NonNull Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            ZmExceptionReporter.report(e);
            return false;
        }
    }

    public static boolean startActivityForResult(@NonNull android.app.Activity activity, @NonNull Intent intent,
            int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            ZmExceptionReporter.report(e);
            return false;
        }
    }

    /** The result comes back to the fragment. */
    public static boolean startActivityForResultFromFragment(@NonNull Fragment fragment, @NonNull Intent intent,
            int requestCode) {
        return startActivityForResult(fragment, intent, requestCode);
    }

    /**
     * Starts the intent from any context (a context that is no screen starts it as a new task).
     * False when no app takes it.
     */
    public static boolean startIntent(@NonNull Context context, @NonNull Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** As startIntent; false also when there is no context. */
    public static boolean startActivity(@Nullable Context context, @NonNull Intent intent) {
        return context != null && startIntent(context, intent);
    }
}

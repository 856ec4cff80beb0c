/*
 * Shows toasts from anywhere, through the application context, on the main thread (a call from
 * another thread is posted there). The duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1).
 */
package us.zoom.uicommon.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import us.zoom.libtools.ZmBaseApplication;

public class ToastUtils {

    public static void show(@StringRes int resId, int duration) {
        Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            show(context.getString(resId), duration);
        }
    }

    public static void show(@Nullable CharSequence text, int duration) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null || text == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
        }
    }

    public static void showToast(@StringRes int resId, int duration) {
        show(resId, duration);
    }

    public static void showToast(@Nullable CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }
}

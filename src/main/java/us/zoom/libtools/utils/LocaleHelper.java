/*
 * The locale the app shows its texts in: the one of the app's resources, else the default.
 */
package us.zoom.libtools.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Locale;

import us.zoom.libtools.ZmBaseApplication;

public class LocaleHelper {

    @NonNull
    public static Locale getLocale() {
        Context context = ZmBaseApplication.getAppContext();
        if (context != null && !context.getResources().getConfiguration().getLocales().isEmpty()) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }
}

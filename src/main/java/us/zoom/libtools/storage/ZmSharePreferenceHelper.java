/*
 * Opens one of the application's private SharedPreferences files by name, so that features can
 * keep their values in files of their own. Answers null while the application is not there.
 */
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import us.zoom.libtools.ZmBaseApplication;

public class ZmSharePreferenceHelper {

    @Nullable
    public static SharedPreferences getSharedPreferences(String name) {
        Context context = ZmBaseApplication.getAppContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}

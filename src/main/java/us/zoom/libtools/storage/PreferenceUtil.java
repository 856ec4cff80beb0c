/*
 * The app's own settings, kept in one private SharedPreferences file of the application. Reads
 * give the caller's default while the application (and so the file) is not there.
 */
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import us.zoom.libtools.ZmBaseApplication;

/**
 * Key-value access to SharedPreferences. Most methods use the file named PREFERENCE_NAME through
 * prefs(), while the overloads taking prefName go through ZmSharePreferenceHelper to another named
 * file, so the same key in each is a separate value. When a file can't be had, reads return the
 * caller's default and writes are silently dropped. Writes use apply, so they reach disk later,
 * but a read right after sees the new value.
 */
public class PreferenceUtil {

    /** Name of the SharedPreferences file holding these settings. */
    public static final String PREFERENCE_NAME = "ZMPreference";

    @Nullable
    private static SharedPreferences prefs() {
        // Looked up on every call rather than cached; Android hands back the same instance for a
        // given file name.
        Context context = ZmBaseApplication.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    /** Reads key from the named preference file prefName (see ZmSharePreferenceHelper). */
    public static String readStringValue(String prefName, String key, String defValue) {
        SharedPreferences prefs = ZmSharePreferenceHelper.getSharedPreferences(prefName);
        // A null from the helper, meaning no such file, gives defValue, just as prefs() returning
        // null does below.
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public static int readIntValue(String prefName, String key, int defValue) {
        SharedPreferences prefs = ZmSharePreferenceHelper.getSharedPreferences(prefName);
        return prefs == null ? defValue : prefs.getInt(key, defValue);
    }

    public static void saveStringValue(String prefName, String key, String value) {
        SharedPreferences prefs = ZmSharePreferenceHelper.getSharedPreferences(prefName);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static void saveIntValue(String prefName, String key, int value) {
        SharedPreferences prefs = ZmSharePreferenceHelper.getSharedPreferences(prefName);
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public static void saveBooleanValue(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static int readIntValue(String key, int defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getInt(key, defValue);
    }

    public static void saveIntValue(String key, int value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public static String readStringValue(String key, String defValue) {
        SharedPreferences prefs = prefs();
        // getString throws ClassCastException if key holds a value of another type, for example
        // one saved with saveIntValue.
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public static boolean containsKey(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.contains(key);
    }

    public static void clearKeys(String... keys) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        // All removals go into one editor and are applied together; with no keys an empty edit is
        // applied.
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static void removeValue(String key) {
        // Same as clearKeys with a single key, so it does nothing when the application context is
        // missing.
        clearKeys(key);
    }

    public static void saveStringValue(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

}

/*
 * The app's own directories: its private data directory.
 */
package us.zoom.libtools.utils;

import android.content.Context;

import androidx.annotation.NonNull;

public class AppDirUtils {

    @NonNull
    public static String getDataPath(@NonNull Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}

/*
 * The application context for code that has none at hand.
 */
package us.zoom.core.helper;

import android.content.Context;

import androidx.annotation.Nullable;

import us.zoom.libtools.ZmBaseApplication;

public class AppContextHelper {

    @Nullable
    public static Context getAppContext() {
        return ZmBaseApplication.getAppContext();
    }
}

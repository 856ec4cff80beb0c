/*
 * Gives code without a Context the application's context (null before the application exists).
 */
package us.zoom.core.helper;

import android.content.Context;

import us.zoom.libtools.ZmBaseApplication;

public class ContextProvider {

    public static Context getAppContext() {
        return ZmBaseApplication.getAppContext();
    }
}

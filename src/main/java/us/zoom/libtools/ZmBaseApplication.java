/*
 * The base of the app's Application: it keeps the one running instance so that code without a Context reaches the
 * application context. The instance is set when the process creates the Application, before any other component.
 */
package us.zoom.libtools;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

public class ZmBaseApplication extends Application {

    @Nullable
    private static ZmBaseApplication sInstance;

    @Override
    public void onCreate() {
        sInstance = this;
        super.onCreate();
    }

    @Nullable
    public static ZmBaseApplication getInstance() {
        return sInstance;
    }

    @Nullable
    public static Context getAppContext() {
        return sInstance == null ? null : sInstance.getApplicationContext();
    }

    @Nullable
    public static Context getContext() {
        return getAppContext();
    }
}

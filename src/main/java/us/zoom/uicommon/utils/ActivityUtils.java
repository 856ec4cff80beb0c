/*
 * Finds the app screen (ZMActivity) a view lives in, through the context wrappers around it.
 */
package us.zoom.uicommon.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

public class ActivityUtils {

    @Nullable
    public static ZMActivity getZMActivity(@Nullable View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof ZMActivity) {
                return (ZMActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

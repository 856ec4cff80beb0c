/*
 * Reads the app's resources without a Context at hand, through the application context. Without
 * a running application there is nothing to read and the answer is "".
 */
package us.zoom.core.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import us.zoom.libtools.ZmBaseApplication;

public class ResourceHelper {

    @NonNull
    public static String getString(@StringRes int resId) {
        Context context = ZmBaseApplication.getAppContext();
        return context == null ? "" : context.getString(resId);
    }
}

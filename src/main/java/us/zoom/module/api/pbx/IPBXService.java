/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api.pbx;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.app.Activity;

public interface IPBXService {

    /** Whether the user must confirm opting out of call queues before signing out. */
    boolean needConfirmCQOptBeforeLogout();

    /** Asks that confirmation, then runs next. */
    void checkAutoOptOutCQBeforeLogout(@Nullable Activity activity, @NonNull Runnable next);
}

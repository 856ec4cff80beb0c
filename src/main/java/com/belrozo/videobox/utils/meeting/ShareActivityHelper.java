/*
 * Remembers the screen the share features show their UI on (weakly, so a closed screen is not
 * kept).
 */
package com.belrozo.videobox.utils.meeting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class ShareActivityHelper {

    @Nullable
    private static WeakReference<FragmentActivity> sActivity;

    public static void attachActivity(@NonNull FragmentActivity activity) {
        sActivity = new WeakReference<>(activity);
    }

    public static void detachActivity() {
        sActivity = null;
    }

}

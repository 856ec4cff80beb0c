/*
 * Starts an activity for an intent from any context; when no app takes the intent the
 * ActivityNotFoundException reaches the caller, which chooses its fallback.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class IntentLauncher {

    public static void launch(@NonNull Context context, @NonNull Intent intent) {
        context.startActivity(intent);
    }
}

/*
 * Registers a broadcast receiver for broadcasts that other apps or the system send (exported).
 */
package us.zoom.libtools.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ReceiverUtils {

    public static void registerReceiver(@NonNull Context context, @NonNull BroadcastReceiver receiver,
                                        @NonNull IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }
}

/*
 * Registers a broadcast receiver for the app's own broadcasts: the sender must hold the permission,
 * the receiver runs on the given handler's thread, and it is not exported to other apps.
 */
package us.zoom.libtools.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class ZmReceiverUtils {

    public static void registerReceiver(@NonNull Context context, @NonNull BroadcastReceiver receiver,
            @NonNull IntentFilter filter, @Nullable String permission, @Nullable Handler handler) {
        ContextCompat.registerReceiver(context, receiver, filter, permission, handler, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}

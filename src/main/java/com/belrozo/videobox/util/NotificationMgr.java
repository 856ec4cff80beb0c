/*
 * The app's notifications: whether the user allows them, and the app's notification channel
 * ("zoom_notification_channel_id"), created when missing.
 */
package com.belrozo.videobox.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

/**
 * Static helpers: isNotificationEnabled asks NotificationManagerCompat whether the user allows
 * this app's notifications, and checkNotificationChannels makes sure the app channel exists;
 * initNotificationChannel runs that check with the global application context.
 */
public class NotificationMgr {

    public static final String CHANNEL_ID = "zoom_notification_channel_id";

    public static boolean isNotificationEnabled(@NonNull Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void checkNotificationChannels(@NonNull Context context) {
        // Notification channels exist only from Android 8.0 (API 26), so earlier versions have
        // nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // The channel is created only when the lookup finds none, with the localized label and
        // default importance.
        if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.zm_lbl_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static void initNotificationChannel() {
        Context context = VideoBoxApplication.getGlobalContext();
        // Without a global context yet, the check is skipped and a later call must create the
        // channel.
        if (context != null) {
            checkNotificationChannels(context);
        }
    }
}

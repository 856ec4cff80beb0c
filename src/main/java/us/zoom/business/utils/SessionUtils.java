/*
 * Notification helpers for chat sessions: a session's system notifications are posted under the
 * session id as tag and a kind id, so they are cancelled by both.
 */
package us.zoom.business.utils;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.Nullable;

import us.zoom.libtools.ZmBaseApplication;

public class SessionUtils {

    public static void cancelNotification(int notificationId, @Nullable String sessionId) {
        Context context = ZmBaseApplication.getAppContext();
        NotificationManager manager = context == null ? null
                : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(sessionId, notificationId);
        }
    }
}

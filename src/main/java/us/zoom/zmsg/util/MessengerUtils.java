/*
 * Questions about the chat app and its people that several chat parts ask.
 */
package us.zoom.zmsg.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.AppContextHelper;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class MessengerUtils {

    /** Links in chat can be opened: the user is signed in and the device has an app for web links. */
    public static boolean canOpenLink(@NonNull MessageApp app) {
        Context context = AppContextHelper.getAppContext();
        return app.isWebSignedOn() && context != null
                && new Intent(Intent.ACTION_VIEW, Uri.parse("https://")).resolveActivity(context.getPackageManager()) != null;
    }

    /** Information barriers restrict what may be done with this person's messages. */
    public static boolean isSenderRestricted(@NonNull MessageApp app, @Nullable String jid) {
        ZoomMessenger messenger = app.getZoomMessenger();
        ZoomBuddy buddy = messenger == null ? null : messenger.getBuddyWithJID(jid);
        return buddy != null && buddy.isIMBlockedByIB();
    }
}

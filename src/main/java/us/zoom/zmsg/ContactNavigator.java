/*
 * Opens a contact's details from anywhere that has a screen context.
 */
package us.zoom.zmsg;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.AddrBookItemDetailsActivity;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;

public class ContactNavigator {

    /** Opens the contact's details; a context that is no screen of the app opens nothing. */
    public static void open(@NonNull Context context, @Nullable ZmBuddyMetaInfo contact) {
        if (contact != null && context instanceof ZMActivity) {
            AddrBookItemDetailsActivity.show((ZMActivity) context, contact, 0);
        }
    }
}

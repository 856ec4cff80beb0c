/*
 * Questions about IM messages that the IM module's menus ask.
 */
package us.zoom.zimmsg;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.view.mm.MessageItem;

public class IMMessageHelper {

    private static final IMMessageHelper sInstance = new IMMessageHelper();

    @NonNull
    public static IMMessageHelper getInstance() {
        return sInstance;
    }

    /** A message with files has the file actions besides the message's own. */
    public boolean hasExtraActions(@Nullable Context context, @NonNull MessageItem messageItem) {
        return !messageItem.files.isEmpty();
    }
}

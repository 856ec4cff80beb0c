/*
 * The requests the clips process serves; a request's code is the ordinal here, so senders and the
 * clips receiver share this order.
 */
package us.zoom.component.blbase.blcore.messenger.messages.clips;

import androidx.annotation.NonNull;

public enum IZmClipsAwareMessage {
    /** Payload Boolean: whether to clean up. */
    ACTION_STOP_ZCLIPS_WITH_CLEAN_UP,
    QUERY_IS_IN_FRONT;

    @NonNull
    public static String valueToString(int ordinal) {
        IZmClipsAwareMessage[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal].name() : "unknown(" + ordinal + ")";
    }
}

/*
 * A message action's event with what was touched inside the row: the tapped text (a link, a number
 * or a deep link id) or the tapped file.
 */
package us.zoom.zmsg.view.mm;

import androidx.annotation.Nullable;

import us.zoom.zmsg.model.MMZoomFile;

public class MessageItemEvent extends MessageEvent {

    /** The link, meeting or phone number, or deep link page id the action is about; may be null. */
    @Nullable
    private final String text;
    @Nullable
    private final MMZoomFile zoomFile;

    public MessageItemEvent(@Nullable MessageItem messageItem) {
        this(messageItem, null, null);
    }

    public MessageItemEvent(@Nullable MessageItem messageItem, @Nullable String text, @Nullable MMZoomFile zoomFile) {
        super(messageItem);
        this.text = text;
        this.zoomFile = zoomFile;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public MMZoomFile getZoomFile() {
        return zoomFile;
    }
}

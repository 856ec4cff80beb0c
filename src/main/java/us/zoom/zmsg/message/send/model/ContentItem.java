/*
 * One piece of content the user picked to send or use: where it is (a file path or content URI)
 * and its kind (1 an image).
 */
package us.zoom.zmsg.message.send.model;

import androidx.annotation.NonNull;

public class ContentItem {

    @NonNull
    private final String path;
    private final int type;

    public ContentItem(@NonNull String path, int type) {
        this.path = path;
        this.type = type;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}

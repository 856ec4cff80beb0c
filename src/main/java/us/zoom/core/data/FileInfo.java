/*
 * A file's name and size as its provider reports them.
 */
package us.zoom.core.data;

import androidx.annotation.Nullable;

public class FileInfo {

    @Nullable
    private final String displayName;
    private final long size;

    public FileInfo(@Nullable String displayName, long size) {
        this.displayName = displayName;
        this.size = size;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }
}

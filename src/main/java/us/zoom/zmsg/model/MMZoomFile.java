/*
 * One file shared in chat, as the app shows it: its place in its message, name, size, owner, the
 * link to it on the service, where it lies on the device once downloaded (null before), and when
 * it was shared in each session. A whiteboard shared as a file shows its whiteboard title.
 */
package us.zoom.zmsg.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class MMZoomFile {

    /** Storage sources: 0 is the chat service's own storage, others are linked cloud drives. */
    public static final int STORAGE_SOURCE_CHAT = 0;

    private final long fileIndex;
    @NonNull
    private final String fileName;
    private final long fileSize;
    @Nullable
    private final String ownerName;
    @Nullable
    private String localPath;
    @Nullable
    private String fileLink;
    @Nullable
    private String whiteboardTitle;
    private int fileStorageSource = STORAGE_SOURCE_CHAT;
    private long modifiedTime;
    /** When the file was last shared, by session id. */
    private final Map<String, Long> shareTimes = new HashMap<>();

    public MMZoomFile(long fileIndex, @NonNull String fileName, long fileSize, @Nullable String ownerName) {
        this.fileIndex = fileIndex;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.ownerName = ownerName;
    }

    public long getFileIndex() {
        return fileIndex;
    }

    @NonNull
    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    @Nullable
    public String getOwnerName() {
        return ownerName;
    }

    @Nullable
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(@Nullable String localPath) {
        this.localPath = localPath;
    }

    @Nullable
    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(@Nullable String fileLink) {
        this.fileLink = fileLink;
    }

    public boolean isWhiteboardPreview() {
        return whiteboardTitle != null;
    }

    @Nullable
    public String getWhiteboardTitle() {
        return whiteboardTitle;
    }

    public void setWhiteboardTitle(@Nullable String whiteboardTitle) {
        this.whiteboardTitle = whiteboardTitle;
    }

    public int getFileStorageSource() {
        return fileStorageSource;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    /** When the file was last shared in that session; 0 when it never was. */
    public long getLastedShareTime(@Nullable String sessionId) {
        Long time = shareTimes.get(sessionId);
        return time == null ? 0 : time;
    }

    public void setShareTime(@NonNull String sessionId, long time) {
        shareTimes.put(sessionId, time);
    }

}

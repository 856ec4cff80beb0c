/*
 * Represents one entry in a file list, either a folder backed by a ZmFolder or a file backed by an
 * MMZoomFile, as chosen by isFolder. The display and time helpers branch on that flag and fall
 * back to an empty string, null or 0 when the backing object is missing.
 */
package us.zoom.zmsg.model

data class ZmFileItem constructor(
    private val id: String?,
    private val isFolder: Boolean,
    private val zoomFile: MMZoomFile? = null,
    private val sessionId: String? = null,
    private val folder: ZmFolder? = null,
) {
    fun getFileId(): String? {
        return id
    }

    fun isFolderFlag(): Boolean {
        return isFolder
    }

    fun getFile(): MMZoomFile? {
        return zoomFile
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun getFolderItem(): ZmFolder? {
        return folder
    }

    fun getFolder(): ZmFolder? {
        return folder
    }

    fun getItemId(): String? {
        return id
    }

    fun getDisplayName(): String {
        if (isFolder()) {
            return getFolder()?.getName() ?: ""
        }
        else {
            // Whiteboard previews show their whiteboard title instead of a file name.
            return if (getFile()?.isWhiteboardPreview() == true) {
                getFile()?.getWhiteboardTitle() ?: ""
            } else {
                getFile()?.getFileName() ?: ""
            }
        }
    }

    fun getOwnerName(): String? {
        if (isFolder()) {
            return null
        }
        return getFile()?.getOwnerName()
    }

    fun getSessionKey(): String? {
        return sessionId
    }

    fun getLastSharedTime(): Long {
        if (isFolder()) {
            return 0L
        }
        // When getFileStorageSource() returns 0, the time is the last share time for this item's
        // session; otherwise it is the modified time. A missing file fails the comparison and gets
        // 0.
        if (getFile()?.getFileStorageSource() == 0) {
            return getFile()?.getLastedShareTime(sessionId) ?: 0
        } else {
            return getFile()?.getModifiedTime() ?: 0
        }
    }

    fun getZoomFile(): MMZoomFile? {
        return zoomFile
    }

    fun isFolder(): Boolean {
        return isFolder
    }

}

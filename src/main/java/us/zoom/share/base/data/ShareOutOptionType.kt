/*
 * Lists share-out options as sealed singleton objects. Each carries a fixed string in content,
 * which label returns unchanged, so callers can compare options by identity and still get a string
 * key.
 */
package us.zoom.share.base.data

sealed class ShareOutOptionType(val content: String) {
    object Bookmark : ShareOutOptionType("SHARE_BOOKMARK")

    object Box : ShareOutOptionType("SHARE_BOX")

    object Camera : ShareOutOptionType("SHARE_CAMERA")

    object CustomScreen : ShareOutOptionType("SHARE_CUSTOM_SCREEN")

    object Dropbox : ShareOutOptionType("SHARE_DROPBOX")

    object GoogleDrive : ShareOutOptionType("SHARE_GOOGLE_DRIVE")

    object Image : ShareOutOptionType("SHARE_IMAGE")

    object ImageFromFile : ShareOutOptionType("SHARE_IMAGE_FROM_FILE")

    object MsSharepoint : ShareOutOptionType("SHARE_MS_SHAREPOINT")

    object NativeFile : ShareOutOptionType("SHARE_NATIVE_FILE")

    object Whiteboard : ShareOutOptionType("SHARE_WHITEBOARD")

    object OneDrive : ShareOutOptionType("SHARE_ONE_DRIVE")

    object OneDriveBusiness : ShareOutOptionType("SHARE_ONE_DRIVE_BUSINESS")

    object Screen : ShareOutOptionType("SHARE_SCREEN")

    object Url : ShareOutOptionType("SHARE_URL")

    object WebviewWhiteboard : ShareOutOptionType("SHARE_WEBVIEW_WHITEBOARD")

    /**
     * Returns the same value as content, with no mapping added.
     */
    val label: String
        get() = content

    /**
     * Prints the Kotlin object's class name rather than content, so Screen prints as
     * [ShareOutOptionType]: Screen.
     */
    override fun toString(): String {
        return "[ShareOutOptionType]: ${this.javaClass.simpleName}"
    }
}

package us.zoom.feature.videoeffects.ui.avatar.create

/**
 * Defines the visibility state of Create Avatar screen's action buttons.
 */
internal data class ZmCreateAvatarActionButtonState(
    val showTakePicture: Boolean = false,
    val showUseImage: Boolean = false,
    val showSelectImage: Boolean = false,
    val showBuildMyself: Boolean = false,
    val showStyleAvatar: Boolean = false,
    val showRetry: Boolean = false,
)

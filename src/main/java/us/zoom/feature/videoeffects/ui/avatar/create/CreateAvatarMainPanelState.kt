package us.zoom.feature.videoeffects.ui.avatar.create

/**
 * Defines the title and description texts of Create Avatar main panel.
 */
internal data class ZmCreateAvatarMainPanelState(
    val titleRes: Int = 0,
    val descriptionRes: Int? = null,
    val errorDescriptionRes: Int? = null
)

/*
 * Describes the preview panel's camera and buttons; the defaults hide both buttons and leave
 * cameraBtnAxTextId null.
 */
package us.zoom.feature.videoeffects.ui

internal data class ZmVideoEffectsPreviewPanelState(
    val cameraId: String = "",
    val showCloseBtn: Boolean = false,
    val showSwitchCameraBtn: Boolean = false,
    val cameraBtnAxTextId: Int? = null
)

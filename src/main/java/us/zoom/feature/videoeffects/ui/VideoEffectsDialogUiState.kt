/*
 * Holds the dialog page to show, where null means no dialog.
 */
package us.zoom.feature.videoeffects.ui

import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

internal data class ZmVideoEffectsDialogUIState(
    val someDialog: ZmAbsComposePage? = null
)

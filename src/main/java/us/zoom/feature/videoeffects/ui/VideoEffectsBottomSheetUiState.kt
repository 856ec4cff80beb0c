/*
 * Holds the page to show after an avatar item long click, or null for none.
 */
package us.zoom.feature.videoeffects.ui

import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

internal data class ZmVideoEffectsBottomSheetUIState(
    val avatarItemLongClickPage: ZmAbsComposePage? = null
)

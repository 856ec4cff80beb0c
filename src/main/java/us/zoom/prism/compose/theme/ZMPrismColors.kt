/*
 * The Prism palette the widgets read through LocalZMPrismColors, one set for light and one for dark
 * surfaces.
 */
package us.zoom.prism.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

@Suppress("PropertyName")
@Immutable
data class ZMPrismColors(
    /** Background of a page. */
    val bg_default: Color,
)

internal val ZMPrismLightColors = ZMPrismColors(bg_default = Color(0xFFFFFFFF))

internal val ZMPrismDarkColors = ZMPrismColors(bg_default = Color(0xFF1F1F1F))

/** The palette of the nearest ZMPrismTheme; the light one outside any theme. */
val LocalZMPrismColors = staticCompositionLocalOf { ZMPrismLightColors }

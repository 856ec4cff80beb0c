/*
 * The looks a Prism switch comes in; each gives the Material switch its thumb, track and icon
 * colors for on and off.
 */
package us.zoom.prism.compose.widgets.switches

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

enum class ZMSwitchVariations {
    Default;

    @Composable
    fun getColors(): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = Color(0xFFFFFFFF),
        checkedTrackColor = Color(0xFF0E72ED),
        checkedIconColor = Color(0xFF0E72ED),
        uncheckedThumbColor = Color(0xFFFFFFFF),
        uncheckedTrackColor = Color(0xFFBABACC),
        uncheckedIconColor = Color(0xFF6E7680),
    )
}

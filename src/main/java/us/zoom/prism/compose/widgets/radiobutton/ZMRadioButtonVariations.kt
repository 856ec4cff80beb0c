/*
 * The looks a Prism radio button comes in; each gives the Material radio button its colors for the
 * selected, unselected and disabled states.
 */
package us.zoom.prism.compose.widgets.radiobutton

import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

enum class ZMRadioButtonVariations {
    Default;

    @Composable
    fun getColors(): RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = Color(0xFF0E72ED),
        unselectedColor = Color(0xFF6E7680),
        disabledSelectedColor = Color(0x610E72ED),
        disabledUnselectedColor = Color(0x616E7680),
    )
}

/*
 * Wraps the Material 3 switch with a fixed default size, optional thumb icons and colors from a
 * variation. The switch keeps no state: the caller supplies checked, and onCheckedChange reports
 * the requested value, which the caller must store and pass back, as the preview does.
 */
package us.zoom.prism.compose.widgets.switches

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.icons.ZMPrismIcons
import us.zoom.prism.compose.icons.filled.checkmark
import us.zoom.prism.compose.icons.filled.close
import us.zoom.prism.compose.theme.ZMPrismThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * Custom Switch for Prism
 *
 * @sample PreviewSwitch
 *
 * @param checked Whether Switch is ON or OFF
 * @param onCheckedChange Callback when Changed
 * @param showIcon show the Close/CheckMark icon on the thumb
 * @param enabled Enabled or not
 * @param variations Switch variation
 * @param customSize Custom size for the Switch (if needed)
 */
@Composable
fun ZMSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    showIcon: Boolean = false,
    enabled: Boolean = true,
    variations: ZMSwitchVariations = ZMSwitchVariations.Default,
    customSize: DpSize? = null,
) {
    // The size is 52 by 32 dp unless customSize is given, and then customSize sets both width and
    // height.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.size(customSize ?: DpSize(52.dp, 32.dp)),
        thumbContent = if (showIcon) {
            {
                Icon(
                    imageVector = if (checked) {
                        // The icon is picked from checked, so it changes only after the caller
                        // passes the new value back.
                        ZMPrismIcons.Filled.checkmark
                    } else {
                        ZMPrismIcons.Filled.close
                    },
                    contentDescription = "",
                )
            }
        } else {
            // With null the thumb gets no content.
            null
        },
        enabled = enabled,
        colors = variations.getColors(),
    )
}

@Preview
@Composable
fun PreviewSwitch() {
    ZMPrismTheme(
        flavor = ZMPrismThemeFlavor.FollowSystem,
    ) {
        // Remembered state keeps the value across recompositions, so the preview can toggle.
        var checked by remember {
            mutableStateOf(true)
        }

        // Writing the new value back is what moves the switch. Without it, checked stays true and
        // the switch never changes.
        ZMSwitch(checked = checked, onCheckedChange = { checked = it })
    }
}

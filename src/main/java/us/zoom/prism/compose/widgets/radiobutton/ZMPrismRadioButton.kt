/*
 * Wraps the Material 3 radio button so callers pick a named variation instead of building colors
 * themselves. The button keeps no selection state: the caller owns selected and must change it in
 * onClick. A preview draws one selected button inside the theme.
 */
package us.zoom.prism.compose.widgets.radiobutton

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import us.zoom.prism.compose.theme.ZMPrismThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * Radio buttons let people select one option from a set.
 * Use radio buttons when the options are mutually exclusive and all options should be visible to the person.
 *
 * @param modifier Applies the modifier to the ZMRadioButton
 * @param selected Determines if the radio button is currently selected or not.
 * @param onClick If provided, this will be invoked when the radio button is clicked by touch or gesture.
 * @param enabled Controls the enabled state of the RadioButton. When false, this component will not respond to user input, and it will appear visually disabled.
 * @param variations Controls the different variations of the ZMPrismRadioButton
 */
@Composable
fun ZMRadioButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    variations: ZMRadioButtonVariations = ZMRadioButtonVariations.Default,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Every argument passes straight through except colors, which come from the chosen variation
    // each time this runs.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = variations.getColors(),
    )
}

@Preview
@Composable
fun PreviewRadioButton() {
    // FollowSystem makes the preview take the light or dark setting of the preview host.
    ZMPrismTheme(
        flavor = ZMPrismThemeFlavor.FollowSystem,
    ) {
        // The onClick does nothing, so the button stays selected and the preview shows only its
        // still look.
        ZMRadioButton(selected = true, onClick = { })
    }
}

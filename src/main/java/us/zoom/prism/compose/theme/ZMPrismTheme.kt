/*
 * The Prism theme: picks the light or dark palette for the flavor, hands it down through
 * LocalZMPrismColors and sets the Material 3 color scheme the wrapped Material widgets draw with.
 */
package us.zoom.prism.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ZMPrismTheme(
    flavor: ZMPrismThemeFlavor,
    content: @Composable () -> Unit,
) {
    val dark = when (flavor) {
        ZMPrismThemeFlavor.FollowSystem -> isSystemInDarkTheme()
    }
    val colors = if (dark) ZMPrismDarkColors else ZMPrismLightColors
    CompositionLocalProvider(LocalZMPrismColors provides colors) {
        MaterialTheme(
            colorScheme = if (dark) darkColorScheme() else lightColorScheme(),
            content = content,
        )
    }
}

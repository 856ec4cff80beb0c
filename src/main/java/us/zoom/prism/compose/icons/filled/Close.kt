/*
 * The filled close and check-mark icons of the Prism set, drawn from the Material icon set. Close
 * and close are one icon under the two names the widgets use (kept in one file, as the two names
 * differ only in case).
 */
package us.zoom.prism.compose.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import us.zoom.prism.compose.icons.ZMPrismIcons

val ZMPrismIcons.Filled.Close: ImageVector
    get() = Icons.Filled.Close

val ZMPrismIcons.Filled.close: ImageVector
    @JvmName("getCloseIcon")
    get() = Icons.Filled.Close

val ZMPrismIcons.Filled.checkmark: ImageVector
    get() = Icons.Filled.Check

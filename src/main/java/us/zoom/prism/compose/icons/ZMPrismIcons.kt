/*
 * The Prism icon set. Each style (Filled) is an object that the icon files of its package extend
 * with one ImageVector property per icon.
 */
package us.zoom.prism.compose.icons

object ZMPrismIcons {
    object Filled
}

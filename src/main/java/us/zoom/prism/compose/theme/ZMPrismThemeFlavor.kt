/*
 * Which palette ZMPrismTheme gives its content: FollowSystem takes the light or dark one as the
 * system's night mode says.
 */
package us.zoom.prism.compose.theme

enum class ZMPrismThemeFlavor {
    FollowSystem,
}

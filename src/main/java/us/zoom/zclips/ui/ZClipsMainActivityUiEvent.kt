/*
 * Bundles boolean UI actions for the main activity, each false by default.
 */
package us.zoom.zclips.ui

data class ZClipsMainActivityUiEvent(
    val launchVEPage: Boolean = false,
    val enterPIP: Boolean = false,
    val finish: Boolean = false,
    val goBackground: Boolean = false,
    val exitClips: Boolean = false
) {
    /**
     * The label reads ZClipsMainActivityUIEvent, with a capital UI, unlike the class name.
     */
    override fun toString(): String {
        return "ZClipsMainActivityUIEvent(" +
                "launchVEPage=$launchVEPage, " +
                "enterPIP=$enterPIP, " +
                "finish=$finish, " +
                "goBackground=$goBackground, " +
                "exitClips=$exitClips" +
                ")"
    }
}

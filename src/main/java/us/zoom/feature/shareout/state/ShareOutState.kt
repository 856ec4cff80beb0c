/*
 * Where the capture of a share-out is: idle, capturing frames, paused or stopped.
 */
package us.zoom.feature.shareout.state

sealed class ShareOutState {
    object Idle : ShareOutState()
    object Capturing : ShareOutState()
    object Paused : ShareOutState()
    object Stopped : ShareOutState()
}

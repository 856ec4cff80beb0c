/*
 * Told how the share-out screen is built and how its capture goes.
 */
package us.zoom.feature.shareout.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import us.zoom.feature.shareout.data.ShareOutInfo
import us.zoom.feature.shareout.state.ShareOutState
import us.zoom.feature.shareout.ui.view.ShareOutView

/**
 * Receives what the share-out screen reports: the container and the ShareOutView once they are set
 * up, the bitmap and canvas of each new cache, each draw into a canvas that may be null, changes
 * in capture state, and the height of the flash-light button.
 */
interface ShareOutListener {

    fun onContainerInitialized(container: FrameLayout, context: Context)

    fun onContentInitialized(info: ShareOutInfo, baseShareOutView: ShareOutView)

    fun onNewCachedCreated(bitmap: Bitmap, canvas: Canvas)

    fun onDrawingBitmap(canvas: Canvas?)

    fun onCapturingFrameStateChanged(state: ShareOutState)

    fun onFlashLightButtonHeightChanged(height: Int)
}

/*
 * The view a share-out shows its content in (an image, a web page, ...): it draws the content,
 * takes a bitmap of it, and tells its size.
 */
package us.zoom.feature.shareout.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.FrameLayout

open class ShareOutView(context: Context) : FrameLayout(context) {

    /** In drawing mode the content does not take touches (the annotation does). */
    var isDrawingMode = false
        private set

    fun setDrawingMode(drawingMode: Boolean) {
        isDrawingMode = drawingMode
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = !isDrawingMode && super.dispatchTouchEvent(ev)

    fun getShareContentWidth(): Int = width

    fun getShareContentHeight(): Int = height

    fun drawContent(canvas: Canvas) {
        draw(canvas)
    }

    /** The content drawn into a new bitmap of the given size; null for an empty size. */
    fun getShareContentBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        if (width <= 0 || height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, height, config)
        drawContent(Canvas(bitmap))
        return bitmap
    }

    /** Drops the content shown. */
    fun clear() {
        removeAllViews()
    }
}

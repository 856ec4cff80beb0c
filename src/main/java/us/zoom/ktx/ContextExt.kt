/*
 * Size conversions for the Kotlin screens.
 */
package us.zoom.ktx

import android.content.Context

/** Density-independent pixels to pixels, rounded. */
fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

package us.zoom.feature.videoeffects.ui.avatar.create

import android.graphics.Bitmap

/**
 * Defines the image of Create Avatar error screen.
 */
internal data class ZmCreateAvatarErrorState(
    val errorImageBitmap: Bitmap? = null
)

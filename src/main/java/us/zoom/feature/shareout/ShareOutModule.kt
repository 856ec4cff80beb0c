/*
 * The share-out feature module: where the app finds its dependency container.
 */
package us.zoom.feature.shareout

import us.zoom.feature.shareout.di.ShareOutComponent
import us.zoom.feature.shareout.di.SharePresenterDiContainer

class ShareOutModule {

    companion object {

        private val container = SharePresenterDiContainer()

        @JvmStatic
        fun getDiContainer(): ShareOutComponent = container
    }
}

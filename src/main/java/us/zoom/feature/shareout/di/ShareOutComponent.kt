package us.zoom.feature.shareout.di

import us.zoom.feature.shareout.usecase.ShareOutSessionUseCase
import us.zoom.feature.shareout.usecase.ShareOutStateUseCase
import us.zoom.feature.shareout.usecase.ShareOutUseCase

/**
 * Component that provides ShareOut dependencies
 */
interface ShareOutComponent {
    /**
     * Get the ShareOutUseCase instance
     */
    fun getShareOutUseCase(): ShareOutUseCase
    
    /**
     * Get the ShareOutStateUseCase instance
     */
    fun getShareOutStateUseCase(): ShareOutStateUseCase
    
    /**
     * Get the ShareOutSessionUseCase instance
     */
    fun getShareOutSessionUseCase(): ShareOutSessionUseCase
}

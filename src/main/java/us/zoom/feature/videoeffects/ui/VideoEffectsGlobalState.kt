/*
 * Keeps the video effects UI state that is shared across screens, in four state flows that start
 * as false or as an empty UI state.
 */
package us.zoom.feature.videoeffects.ui

import kotlinx.coroutines.flow.MutableStateFlow

internal class ZmVideoEffectsGlobalState {

    companion object {
        private const val TAG = "ZmVideoEffectsGlobalState"
    }

    private val mIsPanelShowing = MutableStateFlow(false)
    private val mIsLoading = MutableStateFlow(false)
    private val mAvatarState = MutableStateFlow(ZmVideoEffectsBottomSheetUIState())
    private val mDialogState = MutableStateFlow(ZmVideoEffectsDialogUIState())

    /**
     * Returns the mutable flow itself, so any caller can both collect it and set its value.
     */
    fun getAvatarState() = mAvatarState

    fun getIsLoading() = mIsLoading

    fun getDialogState() = mDialogState

    fun getIsPanelShowing() = mIsPanelShowing
}

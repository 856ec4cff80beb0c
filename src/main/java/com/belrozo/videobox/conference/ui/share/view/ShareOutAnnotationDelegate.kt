/*
 * Connects the share-out capture flow to an annotation overlay. Share-out events arrive through
 * ShareOutListener and ShareOutCallback and become calls on one AnnotateView. That view calls back
 * through two inner adapters: one reads the current ShareOutView's content, and the other forwards
 * shared-bitmap, snapshot and save work to the ShareProxy. The expected order is
 * onContainerInitialized, then onContentInitialized, then capture-state changes: Capturing
 * installs the ShareViewForAnno adapter, and Stopped releases the annotate view and drops the
 * share-out view. The adapters read shareOutView at call time and return 0, null or nothing when
 * it is null.
 */
package com.belrozo.videobox.conference.ui.share.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.widget.FrameLayout
import com.belrozo.annotate.AnnoUtil
import com.belrozo.annotate.DrawViewListener
import com.belrozo.annotate.ShareViewForAnno
import com.belrozo.annotate.annoDialog.AnnotateDialog
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession
import com.belrozo.videobox.conference.model.data.AnnotateStatus
import com.belrozo.videobox.conference.model.data.WBPageEvent
import com.belrozo.videobox.conference.ui.ZmConfActivity
import com.belrozo.videobox.conference.ui.view.share.AnnotateView
import com.belrozo.videobox.conference.viewmodel.model.ui.PermissionResultInfo
import com.belrozo.videobox.share.ShareContentView
import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.ZmLog
import us.zoom.feature.shareout.data.ShareOutInfo
import us.zoom.feature.shareout.state.ShareOutState
import us.zoom.feature.shareout.ui.fragment.ShareOutCallback
import us.zoom.feature.shareout.ui.fragment.ShareOutListener
import us.zoom.feature.shareout.ui.view.ShareOutView
import us.zoom.libtools.ZmBaseApplication
import us.zoom.share.base.ShareComponent

class ShareOutAnnotationDelegate(val proxy: ShareProxy) :
    ShareOutListener,
    ShareOutCallback {

    /**
     * LazyThreadSafetyMode.NONE creates the listener on first access without locking, so this
     * delegate's lazy members are only correct when touched from one thread, as the view callbacks
     * here are.
     */
    private val annoDrawViewListener: DrawViewListener by lazy(LazyThreadSafetyMode.NONE) {
        DrawViewListenerImpl()
    }

    /**
     * The lazy delegate yields one instance per delegate, which matters because onDestroyView must
     * remove the exact object that onContainerInitialized added.
     */
    private val layoutChangeListener: OnLayoutChangeListener by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        LayoutChangeListenerImpl()
    }

    private val shareViewForAnnoImpl by lazy(LazyThreadSafetyMode.NONE) {
        ShareViewForAnnoImpl()
    }

    private val annoShareContentViewInterfaceImpl by lazy(LazyThreadSafetyMode.NONE) {
        ShareContentViewImpl(this)
    }

    /**
     * The same instance serves every capture session; Stopped calls release() on it but does not
     * replace it.
     */
    var annotateView = AnnotateView()
    private var shareOutView: ShareOutView? = null
    private var containerLayout: FrameLayout? = null

    companion object {
        private const val TAG = "ShareOutAnnotationDelegate"
    }

    /**
     * Acts only when the proxy's activity is a ZmConfActivity whose multitask sheet is showing;
     * any other activity, or none, makes this a no-op.
     */
    private fun closeMultitaskSheet() {
        proxy.getActivity()?.let { activity ->
            if (activity is ZmConfActivity) {
                if (activity.isMultitaskShowing())
                    activity.closeMultitaskingBottomSheet()
            }
        }
    }

    fun updateAnnotationEnableStatus(isEnabled: Boolean) {
        ZmLog.info(TAG, "[updateAnnotationEnableStatus] isEnabled:$isEnabled")
        annotateView.setAnnotationEnabled(isEnabled)
    }

    /**
     * Returns true only while a whiteboard is being shared, the same condition that
     * onNewCachedCreated uses to hand the annotate view a blend canvas.
     */
    override fun shouldInteruptBlendShareContent(): Boolean {
        val result = AnnoUtil.isSharingWhiteboard()
        ZmLog.info(TAG, "[shouldInteruptBlendShareContent] result:$result")
        return result
    }

    /**
     * Annotation is closed only when a share-out view is attached, so a second call finds
     * shareOutView null and only logs.
     */
    fun clear() {
        ZmLog.info(TAG, "[clear]")
        if (shareOutView != null) {
            closeAnnotateView()
        }
        shareOutView = null
    }

    fun closeAnnotateView() {
        ZmLog.info(TAG, "[closeAnnotateView]")
        annotateView.closeAnnotate()
    }

    /**
     * The proxy's cached bitmap is returned only when the local user is the presenter. Otherwise
     * the annotation session's snapshot is used. For example, a non-presenter with a cached bitmap
     * skips it and gets the session snapshot instead.
     */
    fun getCachedBitmap(): Bitmap? {
        var cachedBitmap = proxy.getCachedBitmap()
        cachedBitmap =
            if (cachedBitmap != null && AnnoUtil.isPresenter()) cachedBitmap else null
        if (cachedBitmap != null) {
            ZmLog.info(TAG, "[getCachedBitmap] cachedBitmap exist, is presenter")
            return cachedBitmap
        }
        // The safe cast turns a missing session, or one that is not an AnnotationSession, into
        // null, which falls through to the warning and a null result.
        ShareComponent.getShareSessionManager()
            .getSession(ShareComponent.getAnnotationSessionKey()).let { it as? AnnotationSession }
            ?.let {
                ZmLog.info(TAG, "[getCachedBitmap] cachedBitmap not exist")
                return it.getSnapshot()
            }
        ZmLog.warn(TAG, "[getCachedBitmap] null")
        return null
    }

    /**
     * Only the size-tracking listener needs removing here; the one-shot listener from
     * onContainerInitialized removes itself on its first layout pass.
     */
    fun onDestroyView() {
        ZmLog.info(TAG, "[onDestroyView]")
        containerLayout?.removeOnLayoutChangeListener(layoutChangeListener)
        containerLayout = null
        shareOutView = null
    }

    override fun shouldInteruptGoBack(): Boolean {
        val result = annotateView.isInterceptingGoBack()
        ZmLog.info(TAG, "[shouldInteruptGoBack] result:$result")
        return result
    }

    /**
     * Does nothing when there is no activity or fragment manager; the dialog is set to its
     * save-result mode and showNow commits it immediately rather than on a later frame.
     */
    private fun showSavedPhotoToDevicDialog(savedSuccessfully: Boolean) {
        ZmLog.info(TAG, "[showSavedPhotoToDeivceDialog] success:$savedSuccessfully")
        proxy.getActivity()?.let {
            it.supportFragmentManager?.let { fm ->
                AnnotateDialog.getInstance(fm).run {
                    setIsShowErrowDialog(false)
                    setIsSaveSuccess(savedSuccessfully)
                    showNow(fm, AnnotateDialog::class.java.name)
                }
            }
        }
    }

    /**
     * The container is stored so onDestroyView can detach the size listener. Two listeners are
     * added: the lazy one refreshes on every size change, and the anonymous one refreshes once on
     * the next layout pass even if the size is unchanged.
     */
    override fun onContainerInitialized(container: FrameLayout, context: Context) {
        ZmLog.info(TAG, "[onContainerInitialized]")
        containerLayout = container
        annotateView.attachToContainer(container, context, annoDrawViewListener)
        container.addOnLayoutChangeListener(layoutChangeListener)
        container.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself inside the callback makes this listener fire exactly once per
                // onContainerInitialized call.
                v.removeOnLayoutChangeListener(this)
                annotateView.refreshLayout()
            }
        })
    }
    /**
     * The previous view is cleared before it is replaced. The annotate view receives an adapter
     * that looks up shareOutView on every call, so a later replacement takes effect without
     * registering again.
     */
    override fun onContentInitialized(info: ShareOutInfo, baseShareOutView: ShareOutView) {
        ZmLog.info(TAG, "[onContentInitialized]")
        shareOutView?.clear()
        shareOutView = baseShareOutView
        annotateView.setShareContentView(annoShareContentViewInterfaceImpl)
    }

    /**
     * Only whiteboard sharing hands the new canvas to the annotate view; for other content the
     * existing blend canvas setting is left untouched.
     */
    override fun onNewCachedCreated(bitmap: Bitmap, canvas: Canvas) {
        ZmLog.info(TAG, "[onNewCachedCreated]")
        if (AnnoUtil.isSharingWhiteboard()) {
            annotateView.setBlendCanvas(canvas)
        }
    }

    /**
     * The canvas argument is ignored; the bitmap comes from the proxy each time.
     */
    override fun onDrawingBitmap(canvas: Canvas?) {
        ZmLog.info(TAG, "[onDrawingBitmap]")
        annotateView.onDrawingBitmap(proxy.getDrawingBitmap())
    }

    /**
     * After Stopped, shareOutView is null, so the content adapters return 0 or draw nothing until
     * onContentInitialized supplies a new view.
     */
    override fun onCapturingFrameStateChanged(state: ShareOutState) {
        ZmLog.info(TAG, "[onCapturingFrameStateChanged] state:$state")
        when (state) {
            is ShareOutState.Idle -> annotateView.onShareOutIdle()
            is ShareOutState.Capturing -> {
                // The adapter is installed again on every Capturing transition, so a capture
                // resumed after Stopped gets it back before the layout refresh.
                annotateView.setShareViewForAnno(shareViewForAnnoImpl)
                annotateView.refreshLayout()
            }

            is ShareOutState.Paused -> annotateView.onShareOutPaused()
            is ShareOutState.Stopped -> {
                annotateView.let {
                    it.onShareOutStopped()
                    it.release()
                }
                shareOutView = null
            }
        }
    }

    override fun onFlashLightButtonHeightChanged(height: Int) {
        ZmLog.info(TAG, "[onFlashLightButtonHeightChanged] height:$height")
        annotateView.setFlashLightButtonHeight(height)
    }

    /**
     * A status that is neither shut down nor carries startInfo changes nothing.
     */
    fun onAnnotateStatusChanged(annotateStatus: AnnotateStatus) {
        ZmLog.info(TAG, "[onAnnotateStatusChanged] annotateStatus:$annotateStatus")
        if (annotateStatus.isShutDown) {
            annotateView.onAnnotateShutDown()
        } else {
            annotateStatus.startInfo?.let {
                annotateView.onAnnotateStartedUp(it.isPresenter, it.viewHandle)
            }
        }
    }

    /**
     * A null or blank permission string is dropped without reaching the annotate view.
     */
    fun handleRequestPermissionResult(info: PermissionResultInfo) {
        ZmLog.info(
            TAG,
            "[handleRequestPermissionResult] info:$info"
        )
        info.permission?.takeIf { it.isNotBlank() }?.let {
            annotateView.handleRequestPermissionResult(
                info.requestCode,
                it,
                info.grantResult
            )
        }
    }

    fun updateWBPageNum(event: WBPageEvent) {
        ZmLog.info(TAG, "[updateWBPageNum] event:$event")
        annotateView.updateWBPageNum(event)
    }

    fun onToolbarVisibilityChanged(isVisible: Boolean) {
        ZmLog.info(TAG, "[onToolbarVisibilityChanged] isVisible:$isVisible")
        annotateView.onToolbarVisibilityChanged(isVisible)
    }

    private inner class DrawViewListenerImpl : DrawViewListener {

        override fun draw(canvas: Canvas?) {
            // A null canvas returns from draw early, so no drawing bitmap is requested from the
            // proxy.
            onDrawingBitmap(canvas ?: return)
        }

        override fun clear() {
            // Do nothing
        }

        /**
         * Showing the annotation toolbar closes the multitask sheet so the two do not overlap.
         */
        override fun doShowToolbar() {
            closeMultitaskSheet()
        }

        override fun doHideToolbar() {
            // Do nothing
        }
    }

    private inner class LayoutChangeListenerImpl : OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Only size changes trigger a refresh. For example, left moving 0→100 with right
            // moving 500→600 keeps the width at 500, so nothing is refreshed.
            if (right - left != oldRight - oldLeft ||
                bottom - top != oldBottom - oldTop
            ) {
                annotateView.refreshLayout()
            }
        }
    }

    /**
     * Most methods log and forward unchanged to the proxy; the content getters read the current
     * shareOutView at call time.
     */
    private inner class ShareViewForAnnoImpl : ShareViewForAnno {

        override fun closeAnnotate() {
            ZmLog.info(TAG, "[closeAnnotate]")
            closeAnnotateView()
        }

        override fun destroyAnnotateSharedBitmap(
            annoPageId: Long,
            imageData: ByteArray?,
            width: Int,
            height: Int,
            createTime: Long
        ) {
            ZmLog.info(
                TAG,
                "[destroyAnnotateSharedBitmap] annoPageId:$annoPageId, width:$width, height:$height"
            )
            proxy.destroyAnnotateSharedBitmap(annoPageId, imageData, width, height, createTime)
        }

        override fun createAnnotateSharedBitmap(
            annoPageId: Long,
            imageData: ByteArray?,
            width: Int,
            height: Int,
            createTime: Long
        ) {
            ZmLog.info(
                TAG,
                "[createAnnotateSharedBitmap] annoPageId:$annoPageId, width:$width, height:$height"
            )
            proxy.createAnnotateSharedBitmap(annoPageId, imageData, width, height, createTime)
        }

        override fun clipAnnotateShareedBitmap(
            memShareId: Long, annoPageId: Long,
            imageData: ByteArray?, width: Int, height: Int, createTime: Long
        ) {
            ZmLog.info(
                TAG,
                "[clipAnnotateShareedBitmap] annoPageId:$annoPageId, width:$width, height:$height"
            )
            proxy.clipAnnotateShareedBitmap(memShareId, annoPageId, imageData, width, height, createTime)
        }

        /**
         * Returns null when no share-out view is attached; ARGB_8888 stores 4 bytes per pixel.
         */
        override fun getShareContentBitmap(width: Int, height: Int): Bitmap? {
            return shareOutView?.getShareContentBitmap(
                width, height, Bitmap.Config.ARGB_8888
            )
        }

        override fun getShareContentHeight(): Int {
            // Reports 0 while no share-out view is attached, such as before onContentInitialized
            // or after Stopped.
            return shareOutView?.getShareContentHeight() ?: 0
        }

        override fun getShareContentWidth(): Int {
            return shareOutView?.getShareContentWidth() ?: 0
        }

        /**
         * Reports stopped whenever the session manager is neither sending nor receiving a share,
         * regardless of this delegate's own capture state.
         */
        override fun isShareComponentIsStoped(): Boolean {
            return !ShareComponent.getShareSessionManager().isSendingOrReceivingShare()
        }

        override fun onAnnotateImpressionAPV(
            width: Int, height: Int,
            partListEdges: IntArray?, partListColors: IntArray?
        ) {
            ZmLog.info(TAG, "[onAnnotateImpressionAPV] width:$width, height:$height")
            proxy.onAnnotateImpressionAPV(width, height, partListEdges, partListColors)
        }

        override fun onAnnotateImpressionWB(
            wbImageId: Int,
            width: Int,
            height: Int,
            partListEdges: IntArray?,
            partListColors: IntArray?
        ) {

            ZmLog.info(
                TAG,
                "[onAnnotateImpressionWB] wbImageId:$wbImageId, width:$width, height:$height"
            )
            proxy.onAnnotateImpressionWB(wbImageId, width, height, partListEdges, partListColors)
        }

        override fun savePhotoToDeivce(
            bitmap: Bitmap?,
            isPresenter: Boolean
        ) {
            ZmLog.info(TAG, "[savePhotoToDeivce]")
            // Forwards to the private helper, which checks the activity and share state before
            // saving.
            savePhotoToDevice(bitmap, isPresenter)
        }

        override fun shareBitmap(imageData: ByteArray?) {
            ZmLog.info(TAG, "[shareBitmap]")
            proxy.shareBitmap(imageData)
        }

        override fun shareToFireFly(annotationBitmap: Bitmap?, cachedBitmap: Bitmap?) {
            ZmLog.info(TAG, "[shareToFireFly]")
            proxy.shareToFireFly(annotationBitmap, cachedBitmap)
        }

        override fun startAnnotateOnlySnapshot() {
            ZmLog.info(TAG, "[startAnnotateOnlySnapshot]")
            proxy.startAnnotateOnlySnapshot()
        }

        override fun updateAnnotateSharedBitmap(
            memShareId: Long,
            annoPageId: Long,
            imageData: ByteArray?,
            width: Int,
            height: Int,
            createTime: Long
        ) {
            ZmLog.info(
                TAG,
                "[updateAnnotateSharedBitmap] annoPageId:$annoPageId, width:$width, height:$height"
            )
            proxy.updateAnnotateSharedBitmap(memShareId, annoPageId, imageData, width, height, createTime)
        }
    }

    /**
     * Declared as a nested class holding the delegate explicitly; every method reads
     * delegate.shareOutView at call time, so it follows view replacements.
     */
    private class ShareContentViewImpl(
        private val delegate: ShareOutAnnotationDelegate
    ) : ShareContentView {
        override fun clearContent() {
            delegate.shareOutView?.clear()
        }

        /**
         * A null canvas or a missing share-out view draws nothing.
         */
        override fun drawShareContent(canvas: Canvas?) {
            canvas?.let { delegate.shareOutView?.drawContent(it) }
        }

        override fun getShareContentHeight(): Int {
            return delegate.shareOutView?.getShareContentHeight() ?: 0
        }

        override fun getShareContentWidth(): Int {
            return delegate.shareOutView?.getShareContentWidth() ?: 0
        }

        override fun onToolbarVisibilityChanged(visibleWithConfToolbar: Boolean) {
            // Do nothing
        }

        override fun setDrawingMode(isDrawingMode: Boolean) {
            delegate.shareOutView?.setDrawingMode(isDrawingMode)
        }
    }

    /**
     * A null bitmap, a missing, finishing or destroyed activity, or no active share returns before
     * the try block. In those cases no dialog is shown, and the finally block does not run, so the
     * bitmap is not recycled.
     */
    private fun savePhotoToDevice(bitmap: Bitmap?, isPresenter: Boolean) {
        bitmap?.let {
            proxy.getActivity()?.let { activity ->
                if (activity.isFinishing || activity.isDestroyed) return
                if (!ShareComponent.getShareSessionManager().isSendingOrReceivingShare()) {
                    ZmLog.info(TAG, "[savePhotoToDeivce] not sending or receiving share")
                    return
                }
                // The finally block runs after a successful save, a failed save and an exception
                // alike.
                try {
                    // The current millisecond time makes the title and description differ between
                    // saves.
                    val time = System.currentTimeMillis()
                    val title = "title_$time"
                    val description = "description_$time"
                    // A null application context leaves path null, which is reported as a failed
                    // save.
                    val path = ZmBaseApplication.getContext()?.let { app ->
                        MediaStore.Images.Media.insertImage(
                            app.contentResolver,
                            it, title, description
                        )
                    }
                    // insertImage returns a content URI string on success and null on failure;
                    // that result picks the dialog shown.
                    if (path != null) showSavedPhotoToDevicDialog(true)
                    else showSavedPhotoToDevicDialog(false)
                } catch (e: Exception) {
                    // An exception only logs; no result dialog is shown for it.
                    ZmLog.error(TAG, "[savePhotoToDeivce] e:" + e)
                } finally {
                    // The presenter's bitmap is still in use, so only other bitmaps are recycled
                    if (!isPresenter) {
                        if (!it.isRecycled) it.recycle()
                    }
                }
            }
        }
    }
}

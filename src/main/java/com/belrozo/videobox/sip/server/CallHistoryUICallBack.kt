/*
 * Relays the native call-history data-ready notification to every registered
 * ICallHistoryUICallBack listener and owns the native handle for that bridge. nativeInit and
 * nativeUninit wrap the JNI init and release. NotifyCallHistoryDataReady runs the dispatch and
 * sends any error to the thread's default uncaught-exception handler.
 */
package com.belrozo.videobox.sip.server

import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.ZmLog
import us.zoom.core.interfaces.IListener

class CallHistoryUICallBack : BaseUICallBack() {

    companion object {

        /**
         * Created once on first access; the synchronized lazy mode keeps concurrent first calls
         * from building two instances.
         */
        @JvmStatic
        val instance: CallHistoryUICallBack by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CallHistoryUICallBack() }

        private const val TAG = "CallHistoryUICallBack"
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        if (!initialized()) return
        nativeUninitImpl(mNativeHandler)
        // Zeroing the handle after release keeps later code from using the freed native handle.
        mNativeHandler = 0
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    private fun NotifyCallHistoryDataReadyImpl() {
        ZmLog.info(TAG, "NotifyCallHistoryDataReadyImpl begin")

        val iterator = mListenerList.getAll().iterator()
        while (iterator.hasNext()) {
            // Each listener is cast to ICallHistoryUICallBack, so a listener of another type
            // throws, and the wrapper below catches it.
            val mListener = iterator.next() as ICallHistoryUICallBack
            mListener.onCallHistoryDataReady()
        }

        ZmLog.info(TAG, "NotifyCallHistoryDataReadyImpl end")
    }

    protected fun NotifyCallHistoryDataReady() {
        try {
            NotifyCallHistoryDataReadyImpl()
        } catch (e: Throwable) {
            // If no default handler is set, the error is dropped and the caller continues.
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    interface ICallHistoryUICallBack : IListener {
        /**
         * The empty default body lets implementers skip overriding.
         */
        public fun onCallHistoryDataReady() {}
    }
}

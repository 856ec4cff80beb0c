/*
 * Runs a one-shot timeout on the main thread. start schedules onTimeout after intervalMillis, and
 * stop cancels it. The running flag, shared by the methods and the runnable, keeps at most one
 * timeout pending.
 */
package com.belrozo.videobox.sip.ptt

import android.os.Handler
import android.os.Looper
import us.zoom.core.helper.ZmLog

class PttChannelLiveDetector(
    private val intervalMillis: Long,
    private val onTimeout: () -> Unit
) {

    companion object {
        const val TAG = "PttChannelLiveDetector"
    }

    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable {
        try {
            // The running check lets an earlier stop suppress the callback; clearing running
            // first lets a later start, even one from onTimeout, arm it again.
            if (running) {
                running = false
                onTimeout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ZmLog.error(TAG, "execute timeoutRunnable, error:$e")
        }
    }

    private var startedAt: Long = 0
    private var running: Boolean = false

    fun start() {
        // A second start while armed does nothing, so the deadline is not pushed back: with
        // intervalMillis 5000, starting at 0 and again at 3000 still fires at 5000.
        if (running) {
            return
        }
        running = true
        ZmLog.info(TAG, "start timeoutRunnable")
        handler.removeCallbacks(timeoutRunnable)
        // 主线程延时
        handler.postDelayed(timeoutRunnable, intervalMillis)
    }

    fun stop() {
        ZmLog.info(TAG, "stop timeoutRunnable")
        handler.removeCallbacks(timeoutRunnable)
        running = false
    }

    fun isRunning(): Boolean {
        return running
    }

}

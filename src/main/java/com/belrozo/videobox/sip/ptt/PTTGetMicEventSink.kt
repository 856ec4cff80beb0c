/*
 * Fans push-to-talk mic events out to every registered IP2TGetMicEventSink through one listener
 * list shared by this object. Callers register with addListener. Whoever drives the push-to-talk
 * flow calls the onSide* and performOn* methods. Each of these logs begin and end and passes the
 * event on, in the same call, to every listener in list order. removeListener and clearListeners
 * drop entries from that same list, and the adapter class gives empty defaults so a listener
 * overrides only the events it needs.
 */
package com.belrozo.videobox.sip.ptt

import us.zoom.core.data.ListenerList
import us.zoom.core.helper.ZmLog
import us.zoom.core.interfaces.IListener

object PTTGetMicEventSink {

    /**
     * Only addListener inserts, and it only accepts IP2TGetMicEventSink, so the casts in the
     * dispatch methods hold for every entry.
     */
    private val listenerList: ListenerList =
        ListenerList()
    const val TAG = "PTTGetMicEventSink"

    fun addListener(listener: IP2TGetMicEventSink?) {
        // A null listener is ignored rather than stored.
        if (listener == null) {
            return
        }
        // Any entry equal to the new listener is removed first, so registering the same listener
        // twice leaves one copy, moved to the end of the dispatch order.
        for (sink in listenerList.getAll()) {
            if (sink == listener) {
                listenerList.remove(listener)
            }
        }
        listenerList.add(listener)
    }

    fun clearListeners() {
        listenerList.clear()
    }

    fun onSideButtonDown() {
        ZmLog.info(TAG, "onSideButtonDown begin")
        // Listeners run on the caller's thread one after another; a listener that throws ends the
        // loop before later listeners and the end log.
        for (listener in listenerList.getAll()) {
            (listener as IP2TGetMicEventSink).onSideButtonDown()
        }
        ZmLog.info(TAG, "onSideButtonDown end")
    }

    fun onSideButtonUp() {
        ZmLog.info(TAG, "onSideButtonUp begin")
        // The button-up event reaches listeners through onSideButtonUpEvent, not a method named
        // onSideButtonUp.
        for (listener in listenerList.getAll()) {
            (listener as IP2TGetMicEventSink).onSideButtonUpEvent()
        }
        ZmLog.info(TAG, "onSideButtonUp end")
    }

    fun performOnTickListener(millis: Long) {
        ZmLog.info(TAG, "performOnTickListener begin")
        // millis is passed unchanged to each listener's onTick.
        for (listener in listenerList.getAll()) {
            (listener as IP2TGetMicEventSink).onTick(millis)
        }
        ZmLog.info(TAG, "performOnTickListener end")
    }

    fun performOnTickFinishListener() {
        ZmLog.info(TAG, "performOnTickFinishListener begin")
        for (listener in listenerList.getAll()) {
            (listener as IP2TGetMicEventSink).onTickFinish()
        }
        ZmLog.info(TAG, "performOnTickFinishListener end")
    }

    fun performOnFingerDownListener() {
        ZmLog.info(TAG, "performOnFingerDownListener begin")
        for (listener in listenerList.getAll()) {
            (listener as IP2TGetMicEventSink).onFingerDown()
        }
        ZmLog.info(TAG, "performOnFingerDownListener end")
    }

    fun performOnGetMicFailed() {
        ZmLog.info(TAG, "performOnGetMicFailed begin")
        for (listener in listenerList.getAll()) {
            (listener as IP2TGetMicEventSink).onGetMicFailed()
        }
        ZmLog.info(TAG, "performOnGetMicFailed end")
    }

    fun performOnMicFrequentlyErrorListener() {
        ZmLog.info(TAG, "performOnMicFrequentlyErrorListener begin")
        for (listener in listenerList.getAll()) {
            (listener as IP2TGetMicEventSink).onMicFrequentlyError()
        }
        ZmLog.info(TAG, "performOnMicFrequentlyErrorListener end")
    }

    fun performOnGetMicSuccess() {
        ZmLog.info(TAG, "performOnGetMicSuccess begin")
        for (listener in listenerList.getAll()) {
            (listener as IP2TGetMicEventSink).onGetMicSuccess()
        }
        ZmLog.info(TAG, "performOnGetMicSuccess end")
    }

    fun performOnReleaseMicSuccess() {
        ZmLog.info(TAG, "performOnReleaseMicSuccess begin")
        for (listener in listenerList.getAll()) {
            (listener as IP2TGetMicEventSink).onReleaseMicSuccess()
        }
        ZmLog.info(TAG, "performOnReleaseMicSuccess end")
    }

    fun removeListener(listener: IP2TGetMicEventSink?) {
        if (listener == null) {
            return
        }
        listenerList.remove(listener)
    }

    interface IP2TGetMicEventSink : IListener {

        fun onTick(millis: Long)

        fun onTickFinish()

        fun onFingerDown()

        fun onSideButtonDown()

        fun onSideButtonUpEvent()

        fun onMicFrequentlyError()

        fun onGetMicFailed()

        fun onGetMicSuccess()

        fun onReleaseMicSuccess()
    }

    /**
     * Every callback is a no-op, so a subclass overrides only the events it handles and ignores
     * the rest.
     */
    open class IP2TGetMicEventSinkAdapter : IP2TGetMicEventSink {

        override fun onTick(millis: Long) {

        }

        override fun onTickFinish() {

        }

        override fun onFingerDown() {

        }

        override fun onSideButtonDown() {

        }

        override fun onSideButtonUpEvent() {

        }

        override fun onMicFrequentlyError() {

        }

        override fun onGetMicFailed() {

        }

        override fun onGetMicSuccess() {

        }

        override fun onReleaseMicSuccess() {

        }
    }

}

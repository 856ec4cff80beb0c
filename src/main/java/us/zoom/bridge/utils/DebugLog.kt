/*
 * Global debug switch: throwIfDebug throws a NullPointerException carrying info only after
 * setDebug(true), and does nothing otherwise.
 */
package us.zoom.bridge.utils

import kotlin.jvm.JvmStatic

/**
 * the utils of debug
 */
object DebugLog {

    private var debugEnabled = false

    @JvmStatic
    fun setDebug(isDebug: Boolean) {
        debugEnabled = isDebug
    }

    @JvmStatic
    fun throwIfDebug(info: String) {
        if (debugEnabled) {
            throw NullPointerException(info)
        }
    }

}

/*
 * Keeps speech beans in arrival order as a first-in, first-out queue: cacheSpeechBean appends,
 * pollSpeechBean removes the head, and matchesHeadSpeechId checks the head without removing it.
 */
package com.belrozo.videobox.sip.ptt

import us.zoom.core.helper.ZmLog

class PttBackendHelper {

    private val speechBeans = ArrayList<SpeechBean>()

    companion object {
        const val TAG = "PttBackendHelper"
    }

    fun cacheSpeechBean(bean: SpeechBean) {
        speechBeans.add(bean)
        ZmLog.info(TAG, "cacheSpeechBean bean:$bean")
    }

    fun hasSpeechBeans(): Boolean {
        return speechBeans.isNotEmpty()
    }

    fun pollSpeechBean(): SpeechBean? {
        if (speechBeans.isEmpty()) {
            return null
        }
        // Removes index 0, so beans cached as A then B are polled as A, then B, then null.
        return speechBeans.removeAt(0)
    }

    fun matchesHeadSpeechId(speechId: Long): Boolean {
        if (speechBeans.isEmpty()) {
            return false
        }
        return speechBeans.first().speechId == speechId
    }

    fun clearSpeechBeans() {
        speechBeans.clear()
    }

}

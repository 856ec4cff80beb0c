/*
 * The hub through which the phone system's data service reports back to the pages: the answer to a
 * verification request for a number, the result of checking its code, and a change of the voicemail
 * transcription languages. Pages add a listener while they show and remove it after; one instance.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.fragment.settings.ServiceProvider
import us.zoom.core.interfaces.IListener

class IDataServiceListenerUI private constructor() {

    companion object : ServiceProvider.Source {
        private val instance = IDataServiceListenerUI()

        override fun getInstance(): IDataServiceListenerUI = instance
    }

    interface Listener : IListener {
        fun onVerificationInfoRequested(error_code: Int, req_id: String?) {}
    }

    interface DataServiceListener : IListener {
        fun onRequestVerificationResult(errorCode: Int, reqId: String?, updateId: String?) {}
    }

    open class SimpleDataServiceListener : Listener, DataServiceListener {
        open fun onVoicemailTranscriptionLanguagesChanged() {}
    }

    private val listeners = ArrayList<IListener>()

    fun addListener(listener: IListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: IListener) {
        listeners.remove(listener)
    }

    fun onVerificationInfoRequested(errorCode: Int, reqId: String?) {
        listeners.toList().forEach { (it as? Listener)?.onVerificationInfoRequested(errorCode, reqId) }
    }

    fun onRequestVerificationResult(errorCode: Int, reqId: String?, updateId: String?) {
        listeners.toList().forEach { (it as? DataServiceListener)?.onRequestVerificationResult(errorCode, reqId, updateId) }
    }

    fun onVoicemailTranscriptionLanguagesChanged() {
        listeners.toList().forEach { (it as? SimpleDataServiceListener)?.onVoicemailTranscriptionLanguagesChanged() }
    }
}

/*
 * Gathers key/value pairs into one JSON object through chained put calls, then wraps the encoded
 * JSON string as the data of a WebMessage.
 */
package us.zoom.zapp.onzoom.common

import org.json.JSONObject
import us.zoom.hybrid.safeweb.data.WebMessage
import us.zoom.hybrid.safeweb.jsbridge.JsBridgeUtils

class JsResponse private constructor() {
    private val payload: JSONObject = JSONObject()

    // creates an empty JsResponse
    companion object {
        fun create(): JsResponse {
            return JsResponse()
        }
    }

    /**
     * Returns this same instance so calls chain, and a repeated key replaces the earlier value in
     * the payload.
     */
    fun <V> put(key: String, value: V): JsResponse {
        payload.put(key, value)
        return this
    }

    fun build(): WebMessage {
        return WebMessage.Builder().setData(
            JsBridgeUtils.encode(
                payload.toString()
            )
        ).build()
    }

    object ResultKeys {
        const val callIdKey = "jsCallId"
        const val returnCodeKey = "returnCode"
        const val successCode = 0
    }
}

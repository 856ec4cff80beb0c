/*
 * Routes cross-process requests addressed to the clips business line and answers the few it
 * understands. Plain messages are handed unparsed to ZClips2PTIPCPort. Of the request kinds, only
 * two get real handling: the stop-with-cleanup action and the is-in-front Boolean query. Every
 * other query answers null and every other action answers false. Integer codes are matched against
 * ordinals of IZmClipsAwareMessage entries. Each handler computes its result first and then logs
 * it with the target and request id; the class holds no state.
 */
package com.belrozo.videobox

import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.ipc.clips.ZClips2PTIPCPort
import us.zoom.component.blbase.blcore.messenger.interfaces.IMessageReceiver
import us.zoom.component.blbase.blcore.messenger.messages.clips.IZmClipsAwareMessage
import us.zoom.core.helper.LogHelper
import us.zoom.libtools.helper.AppForegroundHelper
import us.zoom.libtools.utils.ZmSerializeUtils
import us.zoom.module.api.zclips.IZClipsService

class ClipsMessageReceiver : IMessageReceiver {

    companion object {
        private const val TAG = "ZmClipsMessageReceiver"
    }

    // 收到一般消息通知
    override fun receiveNativeMessage(to: Int, message: ByteArray) {
        LogHelper.i(
            TAG,
            "receiveNativeMessageFromPT called, " +
                "to=${IZmBusinessLine.valueToString(to)}"
        )
        // The raw bytes go through without being parsed here; ZClips2PTIPCPort decides what they
        // mean.
        ZClips2PTIPCPort.getInstance().onMessageReceived(message)
    }

    // 收到查询通知
    override fun receiveQuery(
        to: Int,
        requestId: String,
        query: Int,
        param: ByteArray?
    ): ByteArray? {
        // No generic query is served here, so every query code gets null.
        val ret = null
        LogHelper.i(
            TAG,
            "receiveQueryFromPT called, to=${IZmBusinessLine.valueToString(to)}, " +
                "query=${IZmClipsAwareMessage.valueToString(query)}, requestId=$requestId, ret=$ret"
        )
        return ret
    }

    // 收到操作通知
    override fun receiveAction(to: Int, requestId: String, action: Int, param: ByteArray?): Boolean {
        // The code is matched against the enum ordinal, so reordering IZmClipsAwareMessage entries
        // changes which action matches; any other action returns false.
        val ret = if (action == IZmClipsAwareMessage.ACTION_STOP_ZCLIPS_WITH_CLEAN_UP.ordinal) {
            stopZClips(param)
        } else {
            false
        }
        LogHelper.i(
            TAG,
            "receiveActionFromPT called, to=${IZmBusinessLine.valueToString(to)}, " +
                "action=${IZmClipsAwareMessage.valueToString(action)}, requestId=$requestId, ret=$ret"
        )
        return ret
    }

    // 收到 Boolean 查询通知
    override fun receiveBooleanQuery(to: Int, requestId: String, query: Int, param: ByteArray?): Boolean? {
        // Any other query code returns null rather than false.
        val ret = if (query == IZmClipsAwareMessage.QUERY_IS_IN_FRONT.ordinal) {
            isInFront()
        } else {
            null
        }
        LogHelper.i(
            TAG,
            "receiveBooleanQueryFromBL called, to=${IZmBusinessLine.valueToString(to)}, " +
                "query=${IZmClipsAwareMessage.valueToString(query)}, requestId=$requestId, ret=$ret"
        )
        return ret
    }

    // 收到 Long 查询通知
    override fun receiveLongQuery(to: Int, requestId: String, query: Int, param: ByteArray?): Long? {
        // As with the generic query, every code gets null.
        val ret = null
        LogHelper.i(
            TAG,
            "receiveLongQueryFromPT called, to=${IZmBusinessLine.valueToString(to)}, " +
                "query=${IZmClipsAwareMessage.valueToString(query)}, requestId=$requestId, ret=$ret"
        )
        return ret
    }

    // 收到 String 查询通知
    override fun receiveStringQuery(to: Int, requestId: String, query: Int, param: ByteArray?): String? {
        val ret = null
        LogHelper.i(
            TAG,
            "receiveStringQueryFromPT called, to=${IZmBusinessLine.valueToString(to)}, " +
                "query=${IZmClipsAwareMessage.valueToString(query)}, requestId=$requestId, ret=$ret"
        )
        return ret
    }

    // 收到回复消息
    override fun receiveResponse(to: Int, requestId: String, response: ByteArray?) {
        // The response bytes are never read; the call is only logged.
        LogHelper.i(
            TAG,
            "receiveResponseFromBL called, to=${IZmBusinessLine.valueToString(to)}, requestId=$requestId"
        )
    }

    // param 反序列化后为 Boolean，作为 stopZClipsWithCleanUp 的参数
    private fun stopZClips(param: ByteArray?): Boolean {
        // Returns true as soon as the stop call is dispatched, not when cleanup finishes. A null
        // param gives false. Bytes that do not deserialize to a Boolean become null through the
        // as? cast and give false. A missing IZClipsService also gives false. Bytes for true call
        // stopZClipsWithCleanUp(true) and return true.
        return param?.let { byteArray ->
            val result = ZmSerializeUtils.deserialize(byteArray) as? Boolean
            result?.let {
                ModuleLocator.getService(IZClipsService::class.java)?.let { service ->
                    service.stopZClipsWithCleanUp(result)
                    true
                }
            }
        } ?: false
    }

    /**
     * Reflects whether the whole app is in the foreground, as AppForegroundHelper reports it.
     */
    private fun isInFront(): Boolean = AppForegroundHelper.getInstance().isInFront()
}

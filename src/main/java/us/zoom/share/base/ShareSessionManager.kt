/*
 * The share sessions of the meeting by key (the annotation session among them), and whether this
 * client sends or receives a share now, as the bound share provider tells.
 */
package us.zoom.share.base

import java.util.concurrent.ConcurrentHashMap

class ShareSessionManager(private val module: DefaultShareModule) {

    private val sessions = ConcurrentHashMap<String, Any>()

    fun getSession(key: String): Any? = sessions[key]

    fun putSession(key: String, session: Any) {
        sessions[key] = session
    }

    fun isSendingOrReceivingShare(): Boolean {
        val type = ShareDefaults.defaultConfInstanceType()
        val provider = module.meetingShareProvider
        return provider.isSharing(type) || provider.getShareSourceCount(type) > 0
    }
}

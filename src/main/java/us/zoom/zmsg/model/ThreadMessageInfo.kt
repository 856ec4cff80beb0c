/*
 * Describes one thread message by its session, message id, server time and sender buddy, all fixed
 * at construction. It also carries highlighted and edited flags that callers may toggle later.
 */
package us.zoom.zmsg.model

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy

class ThreadMessageInfo constructor(isGroup: Boolean, sessionId: String?, messageId: String?, serverTime: Long, zoomBuddy: ZoomBuddy?) {
    private val group: Boolean
    private val sessionId: String?
    private val messageId: String?
    private val serverTime: Long
    /**
     * May be null; the class stores it as given and never resolves it.
     */
    private val zoomBuddy: ZoomBuddy?
    private var highlighted: Boolean
    private var edited: Boolean

    fun getMessageId(): String? {
        return messageId
    }

    fun setEdited(isEdited: Boolean) {
        edited = isEdited
    }

    fun isHighlighted(): Boolean {
        return highlighted
    }

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    fun getServerTime(): Long {
        return serverTime
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun getZoomBuddy(): ZoomBuddy? {
        return zoomBuddy
    }

    fun isEdited(): Boolean {
        return edited
    }

    fun isGroup(): Boolean {
        return group
    }

    /**
     * Both mutable flags start false whatever the message is, so callers must set them after
     * construction.
     */
    init {
        highlighted = false
        edited = false
        group = isGroup
        this.sessionId = sessionId
        this.messageId = messageId
        this.serverTime = serverTime
        this.zoomBuddy = zoomBuddy
    }
}

/*
 * Wraps a reminder record and, once loaded, the display item for the message it points to. Each
 * lookup goes from the messenger to the session to the message and stops at the first missing
 * link. messageItem stays null until loadMessageItem succeeds.
 */
package us.zoom.zmsg.model

import android.content.Context
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.libtools.utils.StringUtils
import us.zoom.zmsg.msgapp.MessageApp
import us.zoom.zmsg.navigation.NavigationContext
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.view.mm.MessageItem

data class ReminderMessageItem(
    val reminderInfo: IMProtos.ReminderInfo,
    var messageItem: MessageItem? = null,
    var expirationTimeUI: String = "",
    var isMessageItemDirty: Boolean = false,
    var highlightTime: Long = 0,
    val inst: MessageApp,
    val navContext: NavigationContext
) {
    // A missing messenger counts as missing, a missing session does not.
    fun isMessageMissing(): Boolean {
        val zoomMessenger = inst.zoomMessenger ?: return true
        val session = zoomMessenger.getSessionById(reminderInfo.session) ?: return false
        return session.getMessageById(reminderInfo.msgId) == null
    }

    /**
     * Returns null if the messenger, the session or the message cannot be found.
     */
    fun findMessage(): ZoomMessage? {
        val zoomMessenger = inst.zoomMessenger
        zoomMessenger ?: return null

        val session = zoomMessenger.getSessionById(reminderInfo.session)
        session ?: return null

        return session.getMessageById(reminderInfo.msgId)
    }

    /**
     * Builds messageItem from the reminded message and returns true. It returns false, leaving
     * messageItem unchanged, if the messenger, session, message or file content manager is
     * missing.
     */
    fun loadMessageItem(context: Context): Boolean {
        val sessionId = reminderInfo.session
        val zoomMessenger = inst.zoomMessenger
        zoomMessenger ?: return false

        val session = zoomMessenger.getSessionById(sessionId)
        session ?: return false

        // findMessage repeats the messenger and session lookups, but the session itself is still
        // needed below for the group flag and buddy info.
        val zoomMessage = findMessage()
        zoomMessage ?: return false

        val msgManger = inst.getMMFileContentMgr()
        msgManger ?: return false

        val audioDataUtils = inst.getAudioDataUtils()
        val builder = MessageItem.Builder()
        val messageInfoAudioData = audioDataUtils.hasAudioData(zoomMessage)
        builder.setSessionId(sessionId)
        builder.setIsGroup(session.isGroup)
        builder.setHasAudioData(messageInfoAudioData)
        builder.setBuddyMetaInfo(ZmBuddyMetaInfo.fromZoomBuddy(session.sessionBuddy, inst))
        builder.setFileContentMgr(msgManger)
        builder.setForReminder(true)

        messageItem = MessageItem.create(inst, navContext, context, zoomMessenger, zoomMessage, builder)
        if (messageItem?.isGroupMessage == true) {
            var groupName = zoomMessenger.getGroupTitle(context, sessionId)
            // Rooms get a "#" prefix, so a title "design" shows as "#design".
            if (zoomMessenger.isRoom(sessionId)) {
                groupName = "#" + StringUtils.safeString(groupName)
            }
            messageItem!!.groupTitle = groupName
        }
        return true
    }
}

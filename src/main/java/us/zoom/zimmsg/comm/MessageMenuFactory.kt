package us.zoom.zimmsg.comm

import us.zoom.zimmsg.IMMessageHelper
import us.zoom.zimmsg.module.ZimMsgModule
import us.zoom.zimmsg.utils.MessageMenuUtils
import us.zoom.zimmsg.view.msgMenus.IMMessageMenuParams
import us.zoom.zmsg.ChatUIContext
import us.zoom.zmsg.util.SenderUtils
import us.zoom.zmsg.view.mm.MessageItem
import us.zoom.zmsg.view.mm.message.menus.MessageMenuParams

object MessageMenuFactory {

    @JvmStatic
    fun createMenu(
        message: MessageItem,
        chatUIContext: ChatUIContext,
        topPinMessageUnit: ((MessageItem) -> Boolean)? = null
    ): MessageMenuParams? {
        // Both early returns give null rather than a partial menu, so nothing is built without a
        // messenger and a known session.
        val zoomMessenger = ZimMsgModule.getInstance().zoomMessenger ?: return null
        val sessionId = message.sessionId
        val sessionById = zoomMessenger.getSessionById(sessionId) ?: return null
        val isGroup = sessionById.isGroup
        return IMMessageMenuParams(sessionId, chatUIContext, message)
            .setGroup(isGroup)
            .setMarkUnread(sessionById.isMessageMarkUnread(message.messageId))
            .setMenuState(
                MessageMenuUtils.getMenuState(message, zoomMessenger)
            )
            .setEnabled(true)
            .also { menus -> topPinMessageUnit?.let { menus.setTopPinMessageUnit(it) } }
            .apply {
                val isE2eGroup = zoomMessenger.isE2EChat(sessionId)
                val isDLPEnabled =
                    ZimMsgModule.getInstance().getChatOptionManager().getSessionOption(sessionId, isGroup)
                        .isEnabled()

                // These defaults are never changed for groups, so only one-to-one chats can lose
                // actions through account status or blocking.
                var isActive = true
                var isBlocked = false

                if (isGroup) {
                    sessionById.sessionGroup?.let { group ->
                        setPersistentMeetingGroup(group.isPersistentMeetingGroup)
                    }
                } else {
                    sessionById.sessionBuddy?.let { buddy ->
                        setRobot(buddy.isRobot)
                        // Any account status other than 0 marks the peer inactive; for example, a
                        // status of 1 makes show false below.
                        isActive = buddy.accountStatus == 0
                    }
                    isBlocked = zoomMessenger.blockUserIsBlocked(sessionId)
                }
                // Every check must pass: a blocked peer makes show false even when the message
                // itself is actionable.
                val show =
                    message.isActionable() && !isBlocked && isActive &&
                            isDLPEnabled && SenderUtils.isSenderActionable(
                        message.senderJid,
                        zoomMessenger
                    )
                setE2EChat(isE2eGroup).setActionsAllowed(show)
                setExtraActionsVisible(message.hasExtraActions || IMMessageHelper.getInstance().hasExtraActions(null, message))
            }
    }

}

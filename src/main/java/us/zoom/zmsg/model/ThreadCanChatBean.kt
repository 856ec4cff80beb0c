/*
 * Holds a snapshot of the flags that decide whether the user may write in a thread, and derives
 * several send permissions from them. Every check takes a separate branch for group and one-to-one
 * sessions, with canChat() as the strictest rule and the other methods loosening parts of it. The
 * nested builder lets callers set only the flags they know and fills the rest with defaults before
 * build() passes all twelve to the constructor in order.
 */
package us.zoom.zmsg.model

data class ThreadCanChatBean(
        val isGroup: Boolean,
        val isSubCmc: Boolean,
        val isAnnouncer: Boolean,
        val isBuddyCanChat: Boolean,
        val isCanPost: Boolean,
        val isAuditRobot: Boolean,
        val isMioCanChat: Boolean,
        val isArchiveChannel: Boolean,

        val isPMCCanSendMessage: Boolean,
        val isAllowEveryoneToReply: Boolean,
        val isZoomRoom: Boolean,
        val isSubCmcCanSendMessage: Boolean) {

    // In a group only the chat, archive and send permissions count; otherwise same as canChat().
    fun canChatIgnoringPostPermission(): Boolean {
        return if (isGroup) {
            isMioCanChat && !isArchiveChannel && isPMCCanSendMessage
        } else {
            canChat()
        }
    }

    // In a group, posting rights or the allow-everyone-to-reply option is enough.
    fun canReply(): Boolean {
        return if (isGroup) {
            // Unlike canChat(), announcer status and the sub-channel flag play no part here, so a
            // non-announcer in a channel that allows everyone to reply gets true.
            isMioCanChat && !isArchiveChannel && isPMCCanSendMessage && (isCanPost || isAllowEveryoneToReply)
        } else {
            canChat()
        }
    }

    /**
     * In a group, a sub-channel depends only on isSubCmcCanSendMessage; any other group needs
     * posting rights, announcer status, the chat and send checks, and a channel that is not
     * archived. A one-to-one chat needs a buddy who can chat and who is neither an audit robot nor
     * a Zoom Room.
     */
    fun canChat(): Boolean {
        return if (isGroup) {
            if (isSubCmc) isSubCmcCanSendMessage else isCanPost && isAnnouncer && isMioCanChat && !isArchiveChannel && isPMCCanSendMessage
        } else {
            isBuddyCanChat && !isAuditRobot && !isZoomRoom
        }
    }

    // Like canChat(), without the sub-channel and Zoom Room checks.
    fun canChatIgnoringSubCmc(): Boolean {
        return if (isGroup) {
            isCanPost && isAnnouncer && isMioCanChat && !isArchiveChannel && isPMCCanSendMessage
        } else {
            isBuddyCanChat && !isAuditRobot
        }
    }

    /**
     * The defaults leave an unset flag permissive. Each setter returns the builder for chaining.
     */
    class ThreadCanChatBeanBuilder {
        private var group = false
        private var subCmc = false
        private var announcer = true
        private var buddyCanChat = true
        private var canPost = true
        private var auditRobot = false
        private var mioCanChat = true
        private var archiveChannel = false
        private var pmcCanSendMessage = true
        private var allowEveryoneToReply = true
        private var zoomRoom = false
        private var subCmcCanSendMessage = true

        fun setAllowEveryoneToReply(allowEveryoneToReply: Boolean): ThreadCanChatBeanBuilder {
            this.allowEveryoneToReply = allowEveryoneToReply
            return this
        }

        fun setGroup(group: Boolean): ThreadCanChatBeanBuilder {
            this.group = group
            return this
        }

        fun setSubCmc(subCmc: Boolean): ThreadCanChatBeanBuilder {
            this.subCmc = subCmc
            return this
        }

        fun setAnnouncer(announcer: Boolean): ThreadCanChatBeanBuilder {
            this.announcer = announcer
            return this
        }

        fun setBuddyCanChat(buddyCanChat: Boolean): ThreadCanChatBeanBuilder {
            this.buddyCanChat = buddyCanChat
            return this
        }

        fun setCanPost(canPost: Boolean): ThreadCanChatBeanBuilder {
            this.canPost = canPost
            return this
        }

        fun setAuditRobot(auditRobot: Boolean): ThreadCanChatBeanBuilder {
            this.auditRobot = auditRobot
            return this
        }

        fun setMioCanChat(mioCanChat: Boolean): ThreadCanChatBeanBuilder {
            this.mioCanChat = mioCanChat
            return this
        }

        fun setArchiveChannel(archiveChannel: Boolean): ThreadCanChatBeanBuilder {
            this.archiveChannel = archiveChannel
            return this
        }

        fun setPmcCanSendMessage(pmcCanSendMessage: Boolean): ThreadCanChatBeanBuilder {
            this.pmcCanSendMessage = pmcCanSendMessage
            return this
        }

        fun setZoomRoom(zoomRoom: Boolean): ThreadCanChatBeanBuilder {
            this.zoomRoom = zoomRoom
            return this
        }

        fun setSubCmcCanSendMessage(subCmcCanSendMessage: Boolean): ThreadCanChatBeanBuilder {
            this.subCmcCanSendMessage = subCmcCanSendMessage
            return this
        }

        fun build(): ThreadCanChatBean {
            // Arguments are positional and must follow the constructor's parameter order; all
            // twelve are Booleans, so a swap would still compile.
            return ThreadCanChatBean(
                group,
                subCmc,
                announcer,
                buddyCanChat,
                canPost,
                auditRobot,
                mioCanChat,
                archiveChannel,
                pmcCanSendMessage,
                allowEveryoneToReply,
                zoomRoom,
                subCmcCanSendMessage
            )
        }
    }
}

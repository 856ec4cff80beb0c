/*
 * What a user did on one message row. A message view reports each action with its event to its
 * listener, and the chat screen hands it to the one handler registered for that action.
 */
package us.zoom.zmsg.view.mm;

public enum MessageItemAction {
    MessageItemClick,
    MessageItemClickAvatar,
    MessageItemLongClickAvatar,
    MessageItemShowContextMenu,
    MessageItemClickMoreOptions,
    MessageItemShowEmojiMenu,
    MessageItemShowContextMenuForLink,
    MessageItemClickNo,
    MessageItemClickDeepLink,
    MessageItemClickMeetingParticipants,
    MessageItemClickSingleElement,
    MessageItemShowContextMenuForSingleElement,
    MessageItemCancelFileDownload,
    MessageItemRetryForErrorStatus
}

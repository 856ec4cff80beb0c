/*
 * Reacts when a user acts on a chat message shown in an error state, choosing among retrying
 * decryption, re-downloading, fetching history, resending or showing a dialog.
 * processRetryForErrorStatus runs first, behind sign-on, messenger, session and group-membership
 * checks, and then either updates the item in place or opens one of two dialogs. The dialog
 * buttons lead to retrySend, resendIfEligible and handleRetryOption. These end in
 * MessageHelper.retryMessage, a history fetch, a forwarded click, or an action code sent to the
 * MessageCallback with the host fragment. Field changes on the shared MessageItem reach the screen
 * only through updateItem.
 */
package us.zoom.zmsg.message.handler.impl.base;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.core.helper.LogHelper;
import us.zoom.core.helper.ResourceHelper;
import us.zoom.libtools.utils.CollectionUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmFileUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.model.MenuItem;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.chat.ChatNavContext;
import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.message.MessageCallback;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.handler.itf.base.MessageActionHandler;
import us.zoom.zmsg.msgapp.MessageErrorText;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageHelper;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public abstract class CommRetryForErrorHandler extends BaseMessageHandler implements MessageActionHandler {

    private static final String TAG = "CommRetryForErrorHandler";

    public CommRetryForErrorHandler(MessageContext messageContext) {
        super(messageContext);
    }

    /**
     * Passes the item on only when it is not missing; a null or missing item makes the call do
     * nothing. It backs the second action of the download error dialog.
     */
    private void resendIfEligible(@Nullable MessageItem param) {
        if (param == null) {
            return;
        }
        if (!param.isMissing) {
            openResendDialog(param);
        }

    }

    /**
     * Sends action code 75 with the item to the MessageCallback, which alone decides what the code
     * does. Nothing happens without a host fragment or a callback.
     */
    private void openResendDialog(@Nullable MessageItem messageItem) {
        Fragment fg = getFragment();
        if (fg == null) {
            return;
        }
        MessageCallback messageCallback = messageContext.getMessageCallback();
        if (messageCallback != null) {
            messageCallback.dispatchAction(fg, 75, messageItem);
        }
    }

    /**
     * Same path as openResendDialog but with action code 69. It is reached from retrySend for
     * items that are not delete-blocked, and from the retry row when the connection is good.
     */
    private void openDeleteDialog(@Nullable MessageItem messageItem) {
        Fragment fg = getFragment();
        if (fg == null) {
            return;
        }
        MessageCallback messageCallback = messageContext.getMessageCallback();
        if (messageCallback != null) {
            messageCallback.dispatchAction(fg, 69, messageItem);
        }
    }

    /**
     * Builds a two-row list dialog for failed items whose errorParam is 0. The clicked row index
     * is looked up in retryOptions, so the list and the adapter must hold the same entries in the
     * same order: row 0 is retry and row 1 is delete.
     */
    private void showRetryOrDeleteDialog(@NonNull MessageItem messageItem) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        ZMMenuAdapter<RetryOption> menu = new ZMMenuAdapter<>(ctx, false);
        List<RetryOption> retryOptions = new ArrayList<>(2);
        RetryOption tryAgain = new RetryOption(ctx.getString(R.string.zm_mm_lbl_try_again_70196), RetryOption.ACTION_RETRY);
        retryOptions.add(tryAgain);
        RetryOption deleteMessage = new RetryOption(ctx.getString(R.string.zm_mm_lbl_delete_message_70196), RetryOption.ACTION_DELETE);
        retryOptions.add(deleteMessage);

        menu.addAll(retryOptions);
        ZMAlertDialog dialog = new ZMAlertDialog.Builder(ctx)
                .setMessage(ctx.getString(R.string.zm_mm_msg_could_not_send_70196))
                .setAdapter(menu, (dialog1, which) -> handleRetryOption(retryOptions.get(which), messageItem))
                .create();
        // Tapping outside dismisses the dialog without calling handleRetryOption, so the item is
        // left as it was.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The event is cast to MessageItemEvent, so any other MessageEvent type throws
     * ClassCastException here. The result is always false, whatever the inner call returns.
     */
    @Override
    public boolean onMessageAction(Fragment fragment, AbsMessageView.Listener listener, MessageItemAction action, MessageEvent event) {
        handleMessageAction(fragment, listener, action, (MessageItemEvent) event);
        return false;
    }

    @Override
    public List<MessageItemAction> getSupportedActions() {
        return Collections.singletonList(MessageItemAction.MessageItemRetryForErrorStatus);
    }


    /**
     * First hands the item's stored failureReason to onRetryFailed, and only then asks
     * MessageHelper to resend in the item's own session. A null item throws, because its field is
     * read without a check.
     */
    public void resendMessage(MessageItem messageItem) {
        onRetryFailed(messageItem.failureReason);
        MessageHelper.retryMessage(getContext(), getMessengerInst(), messageItem, messageItem.sessionId);
    }

    /**
     * The item must be non-null with a non-empty messageId, and an activity must be present;
     * otherwise nothing is shown.
     */
    private void showDownloadErrorDialog(AbsMessageView.Listener listener, MessageItemEvent event,
                                         MessageItem messageItem) {
        if (messageItem == null
                || !StringUtils.isSameString(messageItem.sessionId, getSessionId())
                || StringUtils.isEmpty(messageItem.messageId)) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean isDownloadError = MessageHelper.isDownloadError(messageItem);
        boolean canRetry = messageItem.messageType == 59 ||
                messageItem.messageType == 60;
        // Text is picked in this order: download errors use a fixed string for error code 5401, or
        // otherwise a string formatted with the code; other non-missing items look up
        // MessageErrorText; if the text is still empty, a generic hint formatted with the code is
        // used. For example, a download error with code 12 gets the second string with 12 filled
        // in.
        String msg = "";
        if (isDownloadError) {
            if (messageItem.errorCode == 5401) {
                msg = activity.getString(R.string.zm_msg_pmc_download_file_fail_512893);
            } else {
                msg = activity.getString(R.string.zm_msg_cmk_download_fail_by_non_cmk_501736, messageItem.errorCode);
            }
        } else if (!messageItem.isMissing) {
            msg = MessageErrorText.getErrorText(messageItem.errorCode, messageItem.errorParam);
        }
        if (StringUtils.isEmpty(msg)) {
            msg = activity.getString(R.string.zm_msg_cmk_load_fail_by_non_cmk_hint_484336, messageItem.errorCode);
        }
        // The retry label is blanked only for download errors on types other than 59 and 60. A
        // download error on type 4 gets an empty label, while one on type 59 gets a try-again one.
        String tryAgainLabel = isDownloadError && !canRetry ? "" : activity.getString(R.string.zm_mm_lbl_try_again_70196);
        // The delete label is set only for items that are not missing, not download errors and not
        // delete-blocked; for all others it is empty.
        String deleteMessageLabel = !messageItem.isMissing && !isDownloadError && !MessageHelper.isDeleteBlocked(messageItem) ? activity.getString(R.string.zm_mm_lbl_delete_message_70196) : "";
        // The first labelled action calls retrySend, the second calls resendIfEligible, and the
        // cancel action runs no code of its own.
        DialogUtils.showAlert(
                activity,
                true,
                "",
                msg,
                tryAgainLabel,
                (dialog, which) -> retrySend(listener, event, messageItem),
                false,
                deleteMessageLabel,
                (dialog, which) -> resendIfEligible(messageItem),
                true,
                activity.getString(R.string.zm_btn_cancel),
                (dialog, which) -> {

                },
                false
        );
    }

    /**
     * Other actions are ignored, and the result is always false.
     */
    public boolean handleMessageAction(Fragment fragment, AbsMessageView.Listener listener, MessageItemAction action, MessageItemEvent event) {
        if (action == MessageItemAction.MessageItemRetryForErrorStatus) {
            processRetryForErrorStatus(listener, event);
        }
        return false;
    }

    /**
     * Runs its guards in a fixed order and then takes one of three routes: retrying E2E
     * decryption, in-place handling for items without a download error, or the download error
     * dialog for all the rest.
     */
    private void processRetryForErrorStatus(AbsMessageView.Listener listener, MessageItemEvent event) {

        // Before web sign-on the request is only logged and dropped, so no dialog is shown and no
        // item is updated.
        if (!getMessengerInst().isWebSignedOn()) {
            LogHelper.e(TAG, "processRetryForErrorStatus before web sign on, ignore");
            return;
        }

        MessageItem messageItem = event.getMessageItem();
        if (messageItem == null) {
            return;
        }

        ZoomMessenger zoomMessenger = getMessengerInst().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }

        ZoomChatSession sessionById = zoomMessenger.getSessionById(messageItem.sessionId);
        if (sessionById == null) {
            return;
        }

        // In a group session the request is dropped unless the user is still a member; other
        // sessions skip this check.
        if (sessionById.isGroup()) {
            ZoomGroup zoomGroup = sessionById.getSessionGroup();
            if (zoomGroup == null || !zoomGroup.amIInGroup()) {
                return;
            }
        }
        // E2E items are dropped when the connection is not good. Decodable ones retry decryption
        // and return before any dialog, while non-decodable E2E items fall through to the ordinary
        // paths.
        if (messageItem.isE2E) {
            if (!zoomMessenger.isConnectionGood()) {
                return;
            }

            if (messageItem.isE2EDecodable()) {
                int ret = zoomMessenger.e2eTryDecodeMessage(messageItem.sessionId, messageItem.messageId);
                // Result 0 copies the body and state of the stored message into the item, and
                // result 0x25 sets status 3 with a decrypting placeholder. Any other result leaves
                // the fields unchanged, yet updateItem still redraws the item.
                if (ret == 0) {
                    // re display the message if has decoded
                    ZoomMessage zoomMessage = sessionById.getMessageById(messageItem.messageId);
                    if (zoomMessage != null) {
                        messageItem.body = zoomMessage.getBody();
                        messageItem.status = zoomMessage.getMessageState();
                    }
                } else if (ret == 0x25) {
                    messageItem.status = 3;
                    messageItem.body = ResourceHelper.getString(R.string.zm_msg_e2e_message_decrypting);
                }
                updateItem(messageItem);
                return;
            }
        }

        // Covers items that are not missing, not download errors and not delete-blocked; every
        // other item goes to showDownloadErrorDialog at the end.
        if (!messageItem.isMissing && !MessageHelper.isDownloadError(messageItem) && !MessageHelper.isDeleteBlocked(messageItem)) {
            //check download status first
            boolean isDownloading = false;

            ChatNavContext chatNavContext = getNavContext().getChatNavContext();

            // Types 11, 45, 5 and 28 check file index 0. Type 59 checks each entry in fileIds and
            // stops at the first one canHandle accepts, and any other type keeps false.
            switch (messageItem.messageType) {
                case 11:
                case 45:
                case 5:
                case 28:
                    isDownloading = chatNavContext.canHandle(messageItem, 0L);
                    break;
                case 59:
                    if (!CollectionUtils.isEmpty(messageItem.fileIds)) {
                        for (ZoomMessage.FileID fileID : messageItem.fileIds) {
                            boolean downloading = chatNavContext.canHandle(messageItem, fileID.fileIndex);
                            if (downloading) {
                                isDownloading = true;
                                break;
                            }
                        }
                    }
                    break;
            }
            // Status 4 or 5 sets the flag whatever the type check found.
            switch (messageItem.status) {
                case 4:
                case 5:
                    isDownloading = true;
                    break;
            }

            // A non-zero errorParam selects the alert dialog and zero selects the retry-or-delete
            // menu, so status 4 with errorParam 0 opens the menu. Execution goes on after either
            // dialog, so the type-specific handling below still runs.
            if (isDownloading) {
                if (messageItem.errorParam != 0) {
                    showDownloadErrorDialog(listener, event, messageItem);
                } else {
                    showRetryOrDeleteDialog(messageItem);
                }
            }

            // Type 4 items that are not already auto-downloading get the download check restarted
            // and autoDownloadPending cleared before the redraw. Previewable items ask for the
            // preview only when previewPath has no file but are redrawn either way, and pending
            // uploads are simply redrawn.
            if (messageItem.messageType == 4) {
                //download it again.
                if (!MessageHelper.isAutoDownloading(messageItem)) {
                    sessionById.checkAutoDownloadForMessage(messageItem.messageId);
                    messageItem.autoDownloadPending = false;
                    updateItem(messageItem);
                }
            } else if (messageItem.isPreviewable) {
                //check the cache for preview, if still not exist, need download it.
                if (!ZmFileUtils.isFileExist(messageItem.previewPath)) {
                    sessionById.downloadPreviewAttachmentForMessage(messageItem.messageId);
                }
                updateItem(messageItem);
            } else if (messageItem.isPendingUpload()) {
                updateItem(messageItem);
            }
            // Returning here keeps this branch from also showing the download error dialog.
            return;
        }

        showDownloadErrorDialog(listener, event, messageItem);


    }

    /**
     * Raises the event again as a plain MessageItemClick through the view listener, so ordinary
     * click handling takes over.
     */
    private void notifyItemClick(AbsMessageView.Listener listener, MessageItemEvent event) {
        listener.onAction(MessageItemAction.MessageItemClick, event);
    }

    /**
     * Checks run in this order: null item, messenger, empty ids, connection, then missing,
     * download error and delete-blocked. Because the missing check comes first, a missing item
     * always goes to the history fetch, even if it also counts as a download error.
     */
    private void retrySend(AbsMessageView.Listener listener, MessageItemEvent event, MessageItem messageItem) {
        if (messageItem == null) {
            return;
        }
        ZoomMessenger zoomMessenger = getMessengerInst().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        if (StringUtils.isEmpty(messageItem.messageId) || StringUtils.isEmpty(messageItem.sessionId)) {
            return;
        }

        // Not to re-send when there is no network now
        boolean isConnected = zoomMessenger.isConnectionGood();
        // When offline, only a short toast is shown and nothing is sent or fetched.
        if (!isConnected) {
            ToastUtils.show(ResourceHelper.getString(R.string.zm_mm_msg_network_unavailable), Toast.LENGTH_SHORT);
            return;
        }

        if (messageItem.isMissing) {
            fetchMissingHistory(zoomMessenger, messageItem);
            return;
        }
        // A download error is forwarded as a click only when sending is not blocked; a blocked one
        // falls through to the delete-blocked check.
        if (MessageHelper.isDownloadError(messageItem) && !messageItem.isSendingBlocked) {
            notifyItemClick(listener, event);
            return;
        }
        if (MessageHelper.isDeleteBlocked(messageItem)) {
            resendMessage(messageItem);
        } else {
            openDeleteDialog(messageItem);
        }
    }

    /**
     * With no related messages, only the tapped item's id is fetched. Otherwise only related items
     * that are missing and have an id are collected, so the tapped item is included only if it is
     * among them. For example, related [A missing, B present, C missing with an empty id] fetches
     * just A.
     */
    private void fetchMissingHistory(ZoomMessenger zoomMessenger, MessageItem messageItem) {
        List<String> needFetchIDs = new ArrayList<>();
        List<MessageItem> relatedMessages = getRelatedMessages();
        if (CollectionUtils.isEmpty(relatedMessages)) {
            needFetchIDs.add(messageItem.messageId);
        } else {
            for (MessageItem item : relatedMessages) {
                if (StringUtils.isEmpty(item.messageId) || !item.isMissing) {
                    continue;
                }
                needFetchIDs.add(item.messageId);
            }
        }
        boolean result = zoomMessenger.fetchHistoryMessagesByIDExpress(messageItem.sessionId, needFetchIDs);
        // Only a true result sets the tapped item and the same filtered related items to status 3
        // with errorCode 0, then redraws with true as the second updateItem argument. A false
        // result changes nothing.
        if (result) {
            messageItem.status = 3;
            messageItem.errorCode = 0;
            if (!CollectionUtils.isEmpty(relatedMessages)) {
                for (MessageItem item : relatedMessages) {
                    if (StringUtils.isEmpty(item.messageId) || !item.isMissing) {
                        continue;
                    }
                    item.status = 3;
                    item.errorCode = 0;
                }
            }
            updateItem(messageItem, true);
        }
    }

    private void handleRetryOption(RetryOption option, MessageItem messageItem) {
        if (option == null || messageItem == null) {
            return;
        }
        ZoomMessenger zoommessenger = getMessengerInst().getZoomMessenger();
        if (zoommessenger == null) {
            return;
        }
        // The session is looked up only as a guard: without a messenger or a session for the item,
        // the chosen row does nothing.
        ZoomChatSession session = zoommessenger.getSessionById(messageItem.sessionId);
        if (session == null) {
            return;
        }

        boolean connected = zoommessenger.isConnectionGood();
        // The retry row needs a good connection and then sends action code 69, or shows a toast
        // when offline. The delete row sends action code 75 with no connection check.
        switch (option.getAction()) {
            case RetryOption.ACTION_RETRY:
                if (connected) {
                    openDeleteDialog(messageItem);
                } else {
                    ToastUtils.show(ResourceHelper.getString(R.string.zm_mm_msg_network_unavailable), Toast.LENGTH_SHORT);
                }
                break;
            case RetryOption.ACTION_DELETE:
                openResendDialog(messageItem);
                break;
        }
    }

    /**
     * The action id goes to MenuItem first and the label second, the reverse of this constructor's
     * parameter order.
     */
    static class RetryOption extends MenuItem {

        public static final int ACTION_RETRY = 0;
        public static final int ACTION_DELETE = 1;

        public RetryOption(String label, int action) {
            super(action, label);
        }
    }

    /**
     * Called by resendMessage with the item's failureReason before each resend attempt.
     */
    protected abstract void onRetryFailed(String failureReason);

    /**
     * Null by default, so fetchMissingHistory fetches only the tapped message. An override that
     * returns a list makes the fetch cover that list's missing items instead.
     */
    @Nullable
    protected List<MessageItem> getRelatedMessages() {
        return null;
    }
}

/*
 * Repairs the chat screen's failed messages: the reason a message failed is shown before it goes
 * out again, and the missing messages on screen are fetched together.
 */
package us.zoom.zmsg.message.handler.impl;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.handler.impl.base.CommRetryForErrorHandler;
import us.zoom.zmsg.view.mm.MessageItem;

public class ChatRetryForErrorHandler extends CommRetryForErrorHandler {

    public ChatRetryForErrorHandler(@NonNull MessageContext messageContext) {
        super(messageContext);
    }

    @Override
    protected void onRetryFailed(String failureReason) {
        if (!StringUtils.isEmptyOrNull(failureReason)) {
            ToastUtils.show(failureReason, Toast.LENGTH_SHORT);
        }
    }

    @Nullable
    @Override
    protected List<MessageItem> getRelatedMessages() {
        return chatHost == null ? null : chatHost.getShownMessages();
    }
}

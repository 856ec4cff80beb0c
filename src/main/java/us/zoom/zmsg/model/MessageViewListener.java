/*
 * Joins the message view listener and message callback contracts into one interface and gives
 * every message event an empty default, so an implementer overrides only the events it handles.
 */
package us.zoom.zmsg.model;

import us.zoom.zmsg.MessageCallback;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public interface MessageViewListener
extends AbsMessageView.Listener,
MessageCallback {
    default public void onMessageClicked(MessageItem messageItem) {
    }

    default public void onMessageLongPressed(MessageItem messageItem) {
    }

    default public void onMessageSelected(MessageItem messageItem) {
    }

    default public void onMessageDeleted(MessageItem messageItem) {
    }

    default public void onMessageRetry(MessageItem messageItem) {
    }

    default public void onInputText(String text) {
    }

    default public void onTitleChanged(String text) {
    }

    default public void onRefresh() {
    }

    default public void onCopyText(String text) {
    }

    /**
     * The default of false reports that the URL text is not intercepted; an implementer returns
     * true to claim it.
     */
    default public boolean shouldInterceptUrl(String text) {
        return false;
    }

    default public void onVisibilityChanged(boolean visible) {
    }

    default public void onLoadFinished() {
    }

    default public void onDetached() {
    }
}

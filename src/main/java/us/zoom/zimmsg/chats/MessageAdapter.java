/*
 * Extends BaseMessageAdapter with lookups over its mData list, and answers message events by
 * refreshing only the rows they touch. Messages are matched by session ID plus either GUID or
 * numeric ID. Star state is checked against a map from session ID to message IDs that is set from
 * outside, and only items found in that map are re-read from the messenger and updated. Each event
 * passes refreshMatching a predicate; a null item in that predicate matches when the event's
 * session equals filterSessionId.
 */
package us.zoom.zimmsg.chats;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.CollectionUtils;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zimmsg.navigation.NavigationContextFactory;
import us.zoom.zmsg.fragment.comm.MMMessageListData;
import us.zoom.zmsg.fragment.comm.business.MessageEventListener;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.view.adapter.BaseMessageAdapter;
import us.zoom.zmsg.view.mm.MessageItem;

public class MessageAdapter extends BaseMessageAdapter implements MessageEventListener {

  /**
   * Session ID to starred message IDs; replaced as a whole by setStarredMessages, and a session
   * missing from it counts as having nothing starred.
   */
  private Map<String, Set<Long>> starredMessages = new HashMap<>();

  public MessageAdapter(Context context) {
    super(context);
  }

  private boolean isStarred(MessageItem item) {
    if (item == null) {
      return false;
    }
    Set<Long> set = starredMessages.get(item.sessionId);
    if (set == null) {
      return false;
    }
    return set.contains(item.msgId);
  }

  public void setStarredMessages(Map<String, Set<Long>> starredMessages) {
    this.starredMessages = starredMessages;
  }

  @Override
  public void updateStarState(MessageItem messageItem, boolean z) {
    // Items not in the starred map are skipped entirely, so only messages already listed there are
    // re-read and refreshed; with no messenger or ZoomMessenger nothing changes.
    if (!isStarred(messageItem)) {
      return;
    }
    if (messengerInst == null) {
      return;
    }
    if (messengerInst.getZoomMessenger() == null) {
      return;
    }
    if (messageItem != null) {
      messageItem.isStarred = messengerInst.getZoomMessenger()
          .isStarMessage(messageItem.sessionId, messageItem.msgId);
    }
    super.updateMessage(messageItem, z, true);
  }

  @Override
  public MessageItem getMessageItem(String sessionId, String msgGuid) {
    return findMessage(sessionId, msgGuid);
  }

  /**
   * Linear scan that returns the first item with the same session and GUID, or null; through
   * TextUtils.equals, a null argument matches only an item whose field is also null.
   */
  public MessageItem findMessage(String sessionId, String msgId) {
    for (MessageItem item : mData) {
      if (TextUtils.equals(sessionId, item.sessionId)) {
        if (TextUtils.equals(msgId, item.msgGuid)) {
          return item;
        }
      }
    }
    return null;
  }

  /**
   * Collects every item of that session and thread in list order; the list is empty when none
   * match.
   */
  public List<MessageItem> findMessagesByThread(String sessionId, String threadId) {
    List<MessageItem> list = new ArrayList<>();
    for (MessageItem messageItem : mData) {
      if (TextUtils.equals(sessionId, messageItem.sessionId)) {
        if (TextUtils.equals(threadId, messageItem.threadId)) {
          list.add(messageItem);
        }
      }
    }
    return list;
  }

  public void removeMessage(String sessionId, long msgId) {
    // A null session or message ID 0 is ignored. Only the first match is removed and the list is
    // redrawn once; with no match nothing is notified.
    if (sessionId == null || msgId == 0L) {
      return;
    }
    Iterator<MessageItem> it = mData.iterator();
    while (it.hasNext()) {
      MessageItem item = it.next();
      if (msgId == item.msgId && TextUtils.equals(item.sessionId, sessionId)) {
        it.remove();
        notifyDataSetChanged();
        break;
      }
    }
  }

  public void addMessages(List<MessageItem> newMessages, boolean hasGroupTitle) {
    if (CollectionUtils.isEmpty(newMessages)) {
      return;
    }
    // Each item's star state is refreshed before it is added, so the row enters with its current
    // flag.
    for (MessageItem messageItem : newMessages) {
      updateStarState(messageItem, hasGroupTitle);
      addMessage(messageItem);
    }
  }

  @Override
  public MessageItem createMessageItem(String sessionId, String msgId) {
    MessageItem item = MMMessageListData.Companion.buildMessageItem(mContext,
        ZimMsgModule.getInstance(),
        NavigationContextFactory.getInstance(), sessionId, msgId, false,
        (msg) -> {
          return Boolean.TRUE;
        });
    // Only the chatTitle field is adjusted here; a null item from the builder is returned as it
    // is.
    if (item != null) {
      // Chat titles are only shown when the list is not limited to one session.
      if (StringUtils.isEmptyOrNull(filterSessionId)) {
        if (item.hasGroupTitle) {
          item.chatTitle = ZimMsgModule.getInstance().getGroupTitle(mContext, sessionId);
          // Rooms get a leading #, so a room titled general shows as #general.
          item.chatTitle = ZimMsgModule.getInstance().isRoom(sessionId) ?
              "#" + StringUtils.safeString(item.chatTitle) : item.chatTitle;
        }
      } else {
        item.chatTitle = null;
      }
    }
    return item;
  }

  @Override
  public void onMessageChanged(String s, String s1) {
    // Matches the one message with this session and GUID; the null case matches when the session
    // is the filtered one.
    refreshMatching(msgItem -> {
      return msgItem == null ? s.equals(filterSessionId) : StringUtils.isSame(s, msgItem.sessionId) && StringUtils.isSame(s1, msgItem.msgGuid);
    });
  }

  @Override
  public void onEmojiListChanged(List<String> emojiList) {
    refreshEmojis(emojiList);
  }

  @Override
  public void onSessionChanged(String sessionId) {
    refreshMatching(msgItem -> {
      return msgItem == null ? sessionId.equals(filterSessionId) : StringUtils.isSame(sessionId, msgItem.sessionId);
    });
  }

  @Override
  public void onSessionsChanged(List<String> sessionIds) {
    refreshMatching(msgItem -> {
      // Matches items in any listed session; for the null case the filtered session must be in the
      // list.
      return msgItem == null ? sessionIds.contains(filterSessionId) : sessionIds.contains(msgItem.sessionId);
    });
  }

  @Override
  public void onStarStateChanged(MessageItem messageItem, boolean hasGroupTitle) {
    updateStarState(messageItem, hasGroupTitle);
  }

  @Override
  public void onSessionUpdated(String s, String s1, boolean b) {
    // Refreshes the session given first, then passes the second ID to refreshMessage.
    refreshSession(s);
    refreshMessage(s1);
  }

  @Override
  public MessageItem toMessageItem(ZoomMessage message) {
    return buildMessageItem(message, false, true);
  }
}

/*
 * What a message's menu may offer, worked out once when the menu opens: the message's chat (a
 * group, encrypted, a meeting's chat, a bot), its state, and whether actions are allowed on it.
 */
package us.zoom.zmsg.view.mm.message.menus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import us.zoom.zmsg.ChatUIContext;
import us.zoom.zmsg.view.mm.MessageItem;

/**
 * Setters store one value each and return this, so a caller can chain them after the constructor.
 * A value never set keeps the Java default: false for the flags, 0 for menuState and null for
 * topPinMessageUnit.
 */
public class MessageMenuParams {

    /**
     * sessionId, chatUIContext and messageItem are final and fixed by the constructor; every other
     * field can change through its setter.
     */
    @NonNull
    private final String sessionId;
    @NonNull
    private final ChatUIContext chatUIContext;
    @NonNull
    private final MessageItem messageItem;
    private boolean group;
    private boolean markUnread;
    /** MessageMenuUtils.MENU_STATE_*. */
    private int menuState;
    private boolean enabled;
    private boolean persistentMeetingGroup;
    private boolean robot;
    private boolean e2eChat;
    private boolean actionsAllowed;
    private boolean extraActionsVisible;
    /** Whether the message may be pinned at the top of the chat; null when pinning is not offered. */
    @Nullable
    private Function1<MessageItem, Boolean> topPinMessageUnit;

    /**
     * The constructor takes only the three values the menu cannot do without. Every flag starts
     * false, menuState starts 0, and topPinMessageUnit starts null until a setter changes it.
     */
    public MessageMenuParams(@NonNull String sessionId, @NonNull ChatUIContext chatUIContext, @NonNull MessageItem messageItem) {
        this.sessionId = sessionId;
        this.chatUIContext = chatUIContext;
        this.messageItem = messageItem;
    }

    public MessageMenuParams setGroup(boolean group) {
        this.group = group;
        return this;
    }

    public MessageMenuParams setMarkUnread(boolean markUnread) {
        this.markUnread = markUnread;
        return this;
    }

    /**
     * The value is stored as given, with no range check, so it must already be one of the
     * MENU_STATE_* values named on the field.
     */
    public MessageMenuParams setMenuState(int menuState) {
        this.menuState = menuState;
        return this;
    }

    public MessageMenuParams setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Passing null leaves pinning not offered, as the field comment says. Calling this again
     * replaces the earlier function.
     */
    public MessageMenuParams setTopPinMessageUnit(@Nullable Function1<MessageItem, Boolean> topPinMessageUnit) {
        this.topPinMessageUnit = topPinMessageUnit;
        return this;
    }

    public MessageMenuParams setPersistentMeetingGroup(boolean persistentMeetingGroup) {
        this.persistentMeetingGroup = persistentMeetingGroup;
        return this;
    }

    public MessageMenuParams setRobot(boolean robot) {
        this.robot = robot;
        return this;
    }

    public MessageMenuParams setE2EChat(boolean e2eChat) {
        this.e2eChat = e2eChat;
        return this;
    }

    public MessageMenuParams setActionsAllowed(boolean actionsAllowed) {
        this.actionsAllowed = actionsAllowed;
        return this;
    }

    public MessageMenuParams setExtraActionsVisible(boolean extraActionsVisible) {
        this.extraActionsVisible = extraActionsVisible;
        return this;
    }

    /**
     * Each getter returns the value last set, or the default when its setter was never called.
     */
    public boolean isMarkUnread() {
        return markUnread;
    }

    public int getMenuState() {
        return menuState;
    }

    public boolean isActionsAllowed() {
        return actionsAllowed;
    }
}

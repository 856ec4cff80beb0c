/*
 * The chat options of a chat app: per session, whether its messages can be acted on (the menus
 * offer their actions).
 */
package us.zoom.zmsg.msgapp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public abstract class ChatOption {

    /** One session's options. */
    public static final class SessionOption {
        private final boolean enabled;

        SessionOption(boolean enabled) {
            this.enabled = enabled;
        }

        /** Messages can be acted on: the engine holds the session and, for a group, I am a member. */
        public boolean isEnabled() {
            return enabled;
        }
    }

    @NonNull
    protected abstract MessageApp getMessageApp();

    @NonNull
    public SessionOption getSessionOption(@Nullable String sessionId, boolean isGroup) {
        ZoomMessenger messenger = getMessageApp().getZoomMessenger();
        if (messenger == null || messenger.getSessionById(sessionId) == null) {
            return new SessionOption(false);
        }
        ZoomGroup group = isGroup ? messenger.getGroupById(sessionId) : null;
        return new SessionOption(!isGroup || (group != null && group.amIInGroup()));
    }
}

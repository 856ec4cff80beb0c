/*
 * The chat a screen shows: its session, whether that is a group or a channel, and whether the
 * screen shows one thread of it.
 */
package us.zoom.zmsg;

import androidx.annotation.NonNull;

public class ChatUIContext {

    public static class SessionInfo {
        @NonNull
        private final String sessionId;
        private final boolean group;
        private final boolean channel;
        private final boolean thread;

        public SessionInfo(@NonNull String sessionId, boolean group, boolean channel, boolean thread) {
            this.sessionId = sessionId;
            this.group = group;
            this.channel = channel;
            this.thread = thread;
        }

        @NonNull
        public String getSessionId() {
            return sessionId;
        }

        public boolean isGroup() {
            return group;
        }

        public boolean isChannel() {
            return channel;
        }

        public boolean isThread() {
            return thread;
        }
    }

    @NonNull
    private final SessionInfo sessionInfo;

    public ChatUIContext(@NonNull SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @NonNull
    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }
}

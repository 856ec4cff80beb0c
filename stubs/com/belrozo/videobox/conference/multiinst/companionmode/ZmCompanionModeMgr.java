/*
 * Stands in for the native companion-mode manager. A device in companion mode joins a meeting
 * beside the user's main device, without its own audio and video. The engine sets whether this
 * device is in companion mode, whether it is connected to the main device, and whether leaving it
 * must be confirmed. Switching out (confirmed or directly) and joining with audio and video end
 * companion mode. Leave requests and responses from other devices reach the meeting screens as UI
 * commands; the answers this device sends are kept, oldest first.
 */
package com.belrozo.videobox.conference.multiinst.companionmode;

import com.belrozo.videobox.conference.helper.ConfViewModelHelper;
import com.belrozo.videobox.conference.model.message.ConfUICmdHeaderModel;
import com.belrozo.videobox.conference.model.message.ZmConfUICmd;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.List;

public class ZmCompanionModeMgr {

    private static volatile boolean sEnabled;
    private static volatile boolean sConnected;
    private static volatile boolean sConfirmRequired;
    /** How companion mode was last left: "switch", "direct" or "join"; null while in it. */
    private static volatile String sLeftBy;

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static boolean isConnected() {
        return sConnected;
    }

    /** The engine's view of this device. */
    public static void setState(boolean enabled, boolean connected, boolean confirmRequired) {
        sEnabled = enabled;
        sConnected = connected;
        sConfirmRequired = confirmRequired;
        sLeftBy = null;
    }

    public static boolean shouldConfirmSwitch() {
        return sEnabled && sConfirmRequired;
    }

    public static void confirmSwitch() {
        leave("switch");
    }

    public static void switchDirectly() {
        leave("direct");
    }

    public static void confirmJoinMeeting() {
        leave("join");
    }

    private static void leave(String how) {
        sEnabled = false;
        sConnected = false;
        sLeftBy = how;
    }

    public static String getLeftBy() {
        return sLeftBy;
    }

    /** A participant's request that this device leave companion mode, and its answers. */
    public static class LeaveRequest {

        /** An answer this device sent: instance, accepted, requester's node id. */
        public static class Answer {
            public final int instanceIndex;
            public final boolean accepted;
            public final long nodeId;

            Answer(int instanceIndex, boolean accepted, long nodeId) {
                this.instanceIndex = instanceIndex;
                this.accepted = accepted;
                this.nodeId = nodeId;
            }
        }

        private static final List<Answer> sAnswers = new ArrayList<>();

        public static synchronized void respond(int instanceIndex, boolean accepted, long nodeId) {
            sAnswers.add(new Answer(instanceIndex, accepted, nodeId));
        }

        /** Someone (node id) asks this device, in the given instance, to leave companion mode. */
        public static void onRequestReceived(int instanceIndex, long nodeId) {
            ConfViewModelHelper.dispatchUICommand(new ZmConfUICmd<>(new ConfUICmdHeaderModel(instanceIndex,
                    ZmConfUICmdType.ON_LEAVE_COMPANION_MODE_REQ_REVEIVED), nodeId));
        }

        /** The answer to this device's own leave request arrived. */
        public static void onResponseReceived(int instanceIndex, Response response) {
            ConfViewModelHelper.dispatchUICommand(new ZmConfUICmd<>(new ConfUICmdHeaderModel(instanceIndex,
                    ZmConfUICmdType.ON_LEAVE_COMPANION_MODE_RSP_REVEIVED), response));
        }

        public static synchronized List<Answer> getAnswers() {
            return new ArrayList<>(sAnswers);
        }

        /** The answer another device sent to this device's request. */
        public static class Response {
            private final long mUserId;
            private final boolean mAccepted;

            public Response(long userId, boolean accepted) {
                mUserId = userId;
                mAccepted = accepted;
            }

            public long getUserId() {
                return mUserId;
            }

            public boolean isAccepted() {
                return mAccepted;
            }
        }
    }
}

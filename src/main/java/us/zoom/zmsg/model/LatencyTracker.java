/*
 * Records one latency measurement. The constructor fixes a start time and type, optional setters
 * attach message, session, tag and extra details, and updateLatency turns a later time into an
 * elapsed value. Values are read back as strings, and the start time is converted on each read.
 */
package us.zoom.zmsg.model;

public class LatencyTracker {
    public static final String LATENCY_TRACKING_ITEM = "IMLatencyTrackingItem";
    public static final String MESSAGE_STATE = "MessageState";
    public static final String STATE_0 = "0";
    public static final String STATE_1000 = "1000";
    public static final String STATE_1001 = "1001";
    public static final String STATE_1002 = "1002";
    public static final String STATE_1003 = "1003";
    /**
     * 60000 milliseconds, that is 60 seconds.
     */
    public static final long TIMEOUT_MS = 60000;
    public static final String XMPP_CONNECTION_ERROR = "XmppConnectionError";
    private String enabledFlag;
    private String extraInfo;
    private String latency;
    private String msgId;
    private String sessionId;
    private String sourceTag;
    private long startTime;
    private String targetTag;
    private int type;

    public LatencyTracker(long time, int type) {
        this.startTime = time;
        this.type = type;
    }

    public void updateLatency(long time) {
        // A zero time is ignored, which leaves any earlier latency, or null, in place. Example: a
        // start of 1000 and an update of 1350 store "350". The difference is not clamped, so an
        // update earlier than the start gives a negative value.
        if (time != 0) {
            this.latency = String.valueOf(time - this.startTime);
        }
    }

    public String getLatency() {
        return this.latency;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setTargetTag(String targetTag) {
        this.targetTag = targetTag;
    }

    public int getType() {
        return this.type;
    }

    public String getStartTime() {
        return String.valueOf(this.startTime);
    }

    public String getSourceTag() {
        return this.sourceTag;
    }

    public String getTargetTag() {
        return this.targetTag;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getEnabledFlag() {
        return this.enabledFlag;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Stored as "1" or "0"; getEnabledFlag returns null until this is called.
     */
    public void setEnabled(boolean enabled) {
        this.enabledFlag = enabled ? "1" : "0";
    }
}

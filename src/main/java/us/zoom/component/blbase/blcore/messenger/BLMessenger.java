/*
 * The business-line messenger: it carries actions, queries, responses and native messages between
 * the PT (main app), meeting and clips processes. Each process registers the receiver of its line;
 * a request sent to a line reaches that line's receiver with a fresh request id and its answer comes
 * back to the sender. Here the three lines run in one process, so delivery is a direct call on the
 * sender's thread. A request to a line with no receiver is not handled (false or null).
 */
package us.zoom.component.blbase.blcore.messenger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicLong;

import us.zoom.component.blbase.blcore.IZmBusinessLine;
import us.zoom.component.blbase.blcore.messenger.interfaces.IMessageReceiver;
import us.zoom.component.blbase.blcore.messenger.interfaces.IZmBLMessageReceiver;
import us.zoom.component.blbase.blcore.messenger.interfaces.IZmMessageReceiver;

/**
 * Keeps one receiver slot per business line and routes each call to the slot of its target line.
 * Each request method first makes a request id from the sender's name and a shared counter, then
 * reads all three slots once and switches on the target. The four query methods differ only in the
 * receiver method they call and their return type. Each returns null when the target has no
 * receiver, so a caller cannot tell that case from a receiver that itself answered null. Native
 * messages get no request id and return nothing.
 */
public final class BLMessenger {

    private static final BLMessenger sInstance = new BLMessenger();

    /**
     * All senders share this counter, which starts at 1, so ids do not repeat within the process:
     * a first action from Platform gets "Platform-1", and a following query from Meeting gets
     * "Meeting-2".
     */
    private final AtomicLong mNextRequest = new AtomicLong(1);
    /**
     * Volatile, so a receiver registered on one thread is seen by senders on other threads; null
     * means that line has no receiver and requests to it are not handled.
     */
    @Nullable
    private volatile IZmBLMessageReceiver mPTReceiver;
    @Nullable
    private volatile IZmMessageReceiver mMeetingReceiver;
    @Nullable
    private volatile IMessageReceiver mClipsReceiver;

    @NonNull
    public static BLMessenger getInstance() {
        return sInstance;
    }

    /**
     * Replaces any earlier PT receiver; passing null removes it, after which actions to Platform
     * return false and queries to it return null.
     */
    public void registerPTReceiver(@Nullable IZmBLMessageReceiver receiver) {
        mPTReceiver = receiver;
    }

    public void registerMeetingReceiver(@Nullable IZmMessageReceiver receiver) {
        mMeetingReceiver = receiver;
    }

    public void registerClipsReceiver(@Nullable IMessageReceiver receiver) {
        mClipsReceiver = receiver;
    }

    @NonNull
    private String newRequestId(IZmBusinessLine from) {
        return from.name() + "-" + mNextRequest.getAndIncrement();
    }

    /**
     * Returns true only when the target's receiver exists and itself returns true; the Platform
     * receiver is given the sender's ordinal.
     */
    public boolean sendAction(@NonNull IZmBusinessLine from, @NonNull IZmBusinessLine to, int action,
                              @Nullable byte[] param) {
        String id = newRequestId(from);
        // Each slot is copied into a local before the null check, so a concurrent register call
        // with null cannot clear it between the check and the call.
        IZmBLMessageReceiver pt = mPTReceiver;
        IZmMessageReceiver meeting = mMeetingReceiver;
        IMessageReceiver clips = mClipsReceiver;
        switch (to) {
            case Platform:
                return pt != null && pt.receiveActionFromBL(from.ordinal(), id, action, param);
            case Meeting:
                return meeting != null && meeting.receiveActionFromPT(to.ordinal(), id, action, param);
            // The enum has three values, so this branch handles the Clips line.
            default:
                return clips != null && clips.receiveAction(to.ordinal(), id, action, param);
        }
    }

    /**
     * The receiver's byte answer is passed back unchanged; a missing receiver also gives null.
     */
    @Nullable
    public byte[] query(@NonNull IZmBusinessLine from, @NonNull IZmBusinessLine to, int query, @Nullable byte[] param) {
        String id = newRequestId(from);
        IZmBLMessageReceiver pt = mPTReceiver;
        IZmMessageReceiver meeting = mMeetingReceiver;
        IMessageReceiver clips = mClipsReceiver;
        switch (to) {
            case Platform:
                return pt == null ? null : pt.receiveQueryFromBL(from.ordinal(), id, query, param);
            case Meeting:
                return meeting == null ? null : meeting.receiveQueryFromPT(to.ordinal(), id, query, param);
            default:
                return clips == null ? null : clips.receiveQuery(to.ordinal(), id, query, param);
        }
    }

    /**
     * The result is a boxed Long, so null can mean the target has no receiver, apart from any
     * numeric answer.
     */
    @Nullable
    public Long queryLong(@NonNull IZmBusinessLine from, @NonNull IZmBusinessLine to, int query, @Nullable byte[] param) {
        String id = newRequestId(from);
        IZmBLMessageReceiver pt = mPTReceiver;
        IZmMessageReceiver meeting = mMeetingReceiver;
        IMessageReceiver clips = mClipsReceiver;
        switch (to) {
            case Platform:
                return pt == null ? null : pt.receiveLongQueryFromBL(from.ordinal(), id, query, param);
            case Meeting:
                return meeting == null ? null : meeting.receiveLongQueryFromPT(to.ordinal(), id, query, param);
            default:
                return clips == null ? null : clips.receiveLongQuery(to.ordinal(), id, query, param);
        }
    }

    @Nullable
    public String queryString(@NonNull IZmBusinessLine from, @NonNull IZmBusinessLine to, int query,
                              @Nullable byte[] param) {
        String id = newRequestId(from);
        IZmBLMessageReceiver pt = mPTReceiver;
        IZmMessageReceiver meeting = mMeetingReceiver;
        IMessageReceiver clips = mClipsReceiver;
        switch (to) {
            case Platform:
                return pt == null ? null : pt.receiveStringQueryFromBL(from.ordinal(), id, query, param);
            case Meeting:
                return meeting == null ? null : meeting.receiveStringQueryFromPT(to.ordinal(), id, query, param);
            default:
                return clips == null ? null : clips.receiveStringQuery(to.ordinal(), id, query, param);
        }
    }

    /**
     * This returns null rather than false when the target has no receiver, so a caller must check
     * for null before unboxing.
     */
    @Nullable
    public Boolean queryBoolean(@NonNull IZmBusinessLine from, @NonNull IZmBusinessLine to, int query,
                                @Nullable byte[] param) {
        String id = newRequestId(from);
        IZmBLMessageReceiver pt = mPTReceiver;
        IZmMessageReceiver meeting = mMeetingReceiver;
        IMessageReceiver clips = mClipsReceiver;
        switch (to) {
            case Platform:
                return pt == null ? null : pt.receiveBooleanQueryFromBL(from.ordinal(), id, query, param);
            case Meeting:
                return meeting == null ? null : meeting.receiveBooleanQueryFromBL(to.ordinal(), id, query, param);
            default:
                return clips == null ? null : clips.receiveBooleanQuery(to.ordinal(), id, query, param);
        }
    }

    /** An engine message for the other line's native side, passed on as it is. */
    public void sendNativeMessage(@NonNull IZmBusinessLine from, @NonNull IZmBusinessLine to, @NonNull byte[] message) {
        // No request id is made here, so native messages do not advance the counter.
        IZmBLMessageReceiver pt = mPTReceiver;
        IZmMessageReceiver meeting = mMeetingReceiver;
        IMessageReceiver clips = mClipsReceiver;
        // A target with no registered receiver drops the message silently, since this method has
        // no result to report it with.
        if (to == IZmBusinessLine.Platform && pt != null) {
            pt.receiveNativeMessageFromBL(from.ordinal(), message);
        } else if (to == IZmBusinessLine.Meeting && meeting != null) {
            meeting.receiveNativeMessageFromPT(to.ordinal(), message);
        } else if (to == IZmBusinessLine.Clips && clips != null) {
            clips.receiveNativeMessage(to.ordinal(), message);
        }
    }

}

/*
 * A poll's state as the polling module tells other modules: which poll, whether the user is in the
 * meeting UI, whether the poll is an advanced one, whether it is open, closed or shared, and
 * whether the message reports a submit.
 */
package us.zoom.module.data.model;

public class PollingStateInfo {

    private final String mPollId;
    private final boolean mInMeetingUi;
    private final boolean mAdvanced;
    private final boolean mOpen;
    private final boolean mClosed;
    private final boolean mShared;
    private final boolean mSubmit;

    public PollingStateInfo(String pollId, boolean inMeetingUi, boolean advanced, boolean open, boolean closed,
                            boolean shared, boolean submit) {
        mPollId = pollId;
        mInMeetingUi = inMeetingUi;
        mAdvanced = advanced;
        mOpen = open;
        mClosed = closed;
        mShared = shared;
        mSubmit = submit;
    }

    public String getPollId() {
        return mPollId;
    }

    public boolean isInMeetingUi() {
        return mInMeetingUi;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public boolean isShared() {
        return mShared;
    }

    public boolean isSubmit() {
        return mSubmit;
    }
}

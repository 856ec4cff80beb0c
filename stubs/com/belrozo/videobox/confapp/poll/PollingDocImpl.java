/*
 * Stand-in for one poll document of the native polling engine: id, name, kind (1 public, 3
 * advanced), its questions, the poll's state (0 not started, 1 open, 2 closed, 3 results shared),
 * this user's own state (0 not voted, 2 submitted) and the number of voters. Only PollingMgr
 * changes the states.
 */
package com.belrozo.videobox.confapp.poll;

import androidx.annotation.NonNull;

import com.belrozo.videobox.Polling;
import com.belrozo.videobox.Question;

import java.util.ArrayList;
import java.util.List;

public class PollingDocImpl implements Polling {

    private final String mId;
    private final String mName;
    private final int mType;
    private final boolean mAnonymous;
    private final List<PollingQuestionImpl> mQuestions = new ArrayList<>();
    int mState;
    int mMyState;
    int mVotedUserCount;
    /** Number of the meeting the poll was published in. */
    long mMeetingNumber;
    /** When the poll was last opened (SystemClock.elapsedRealtime), for the elapsed time. */
    long mOpenedAt;

    public PollingDocImpl(String id, String name, int type, boolean anonymous) {
        mId = id;
        mName = name;
        mType = type;
        mAnonymous = anonymous;
    }

    public PollingDocImpl addQuestion(PollingQuestionImpl question) {
        mQuestions.add(question);
        return this;
    }

    List<PollingQuestionImpl> questions() {
        return mQuestions;
    }

    @Override
    public int getMyPollingState() {
        return mMyState;
    }

    @NonNull
    @Override
    public String getPollingId() {
        return mId;
    }

    @NonNull
    @Override
    public String getPollingName() {
        return mName;
    }

    @Override
    public int getPollingState() {
        return mState;
    }

    @Override
    public int getPollingType() {
        return mType;
    }

    @Override
    public Question getQuestionAt(int i) {
        return i >= 0 && i < mQuestions.size() ? mQuestions.get(i) : null;
    }

    @Override
    public Question getQuestionById(String id) {
        for (PollingQuestionImpl q : mQuestions) {
            if (q.getQuestionId().equals(id)) {
                return q;
            }
        }
        return null;
    }

    @Override
    public int getQuestionCount() {
        return mQuestions.size();
    }

    @Override
    public int getTotalVotedUserCount() {
        return mVotedUserCount;
    }

    /** Open (state 1) in the meeting with this number. */
    @Override
    public boolean isActivePoll(long meetingNumber) {
        return mState == 1 && mMeetingNumber == meetingNumber;
    }

    @Override
    public boolean isAnonymous() {
        return mAnonymous;
    }

    @Override
    public boolean isFromLibrary() {
        return false;
    }
}

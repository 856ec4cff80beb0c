/*
 * Stand-in for the native Q&A component of a webinar. The webinar's questions are kept in memory for
 * the process (the Q&A server) and this user's role is the one the meeting's participant list
 * gives; a component reads and changes them: it counts
 * the questions, the open (unanswered) ones and this user's answered questions not yet read, takes
 * the questions this user asks, and marks a question as being answered live. An uninitialized
 * component counts nothing.
 */
package com.belrozo.videobox.confapp.qa;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import java.util.ArrayList;
import java.util.List;

public class ZoomQAComponent {

    /** One question of the webinar. */
    public static class QAQuestion {
        private final String mId;
        private final String mText;
        private final boolean mMine;
        @Nullable
        private String mAnswer;
        private boolean mAnswerRead;
        private boolean mLiving;

        QAQuestion(String id, String text, boolean mine) {
            mId = id;
            mText = text;
            mMine = mine;
        }

        public String getId() {
            return mId;
        }

        public String getText() {
            return mText;
        }

        @Nullable
        public String getAnswer() {
            return mAnswer;
        }

        public boolean isLiving() {
            return mLiving;
        }
    }

    private static final List<QAQuestion> sQuestions = new ArrayList<>();

    /** The component of the running meeting (the last one made and not uninitialized). */
    @Nullable
    private static ZoomQAComponent sLive;

    /** The view mode of a view-only meeting's Q&A, where attendees only read. */
    public static final int VIEW_MODE_VIEW_ONLY = 1;

    /** The view mode the Q&A UI was attached with. */
    private int mUiViewMode;
    private boolean mInitialized = true;

    public ZoomQAComponent(int viewMode) {
        mUiViewMode = viewMode;
        sLive = this;
    }

    @Nullable
    public static ZoomQAComponent getLive() {
        return sLive;
    }

    /** Another participant asks a question. */
    public static void receiveQuestion(String id, String text) {
        sQuestions.add(new QAQuestion(id, text, false));
    }

    /** The host or a panelist answers a question in writing. */
    public static void answerQuestion(String id, String answer) {
        QAQuestion q = find(id);
        if (q != null) {
            q.mAnswer = answer;
            q.mAnswerRead = false;
        }
    }

    /** This user in the meeting's participant list. */
    @Nullable
    private static CmmUser myself() {
        return ConfInstManager.getInstance().getDefaultConfInst().getUserList().getMyself();
    }

    private static boolean isHost() {
        CmmUser me = myself();
        return me != null && me.isHost();
    }

    private static boolean isPanelist() {
        CmmUser me = myself();
        return me != null && me.isPanelist();
    }

    @Nullable
    private static QAQuestion find(@Nullable String id) {
        for (QAQuestion q : sQuestions) {
            if (q.mId.equals(id)) {
                return q;
            }
        }
        return null;
    }

    public void setZoomQAUI(int viewMode) {
        mUiViewMode = viewMode;
    }

    /** This client left the meeting: the component drops the webinar's questions. */
    public void unInitialize() {
        mInitialized = false;
        if (sLive == this) {
            sLive = null;
            sQuestions.clear();
        }
    }

    /** This user asks a question; its id, or null when the component is down, view-only or the text empty. */
    @Nullable
    public String addQuestion(@NonNull String text) {
        if (!mInitialized || mUiViewMode == VIEW_MODE_VIEW_ONLY || text.trim().isEmpty()) {
            return null;
        }
        String id = "q" + (sQuestions.size() + 1);
        sQuestions.add(new QAQuestion(id, text.trim(), true));
        return id;
    }

    @Nullable
    public QAQuestion getQuestionAt(int index) {
        return mInitialized && index >= 0 && index < sQuestions.size() ? sQuestions.get(index) : null;
    }

    public int getQuestionCount() {
        return mInitialized ? sQuestions.size() : 0;
    }

    public int getOpenQuestionCount() {
        int n = 0;
        for (QAQuestion q : sQuestions) {
            if (mInitialized && q.mAnswer == null) {
                n++;
            }
        }
        return n;
    }

    public int getUnReadAnsweredQuestionCount() {
        int n = 0;
        for (QAQuestion q : sQuestions) {
            if (mInitialized && q.mMine && q.mAnswer != null && !q.mAnswerRead) {
                n++;
            }
        }
        return n;
    }

    /** This user has seen the answers to the questions. */
    public void markAnswersRead() {
        for (QAQuestion q : sQuestions) {
            q.mAnswerRead = true;
        }
    }

    /** The host or a panelist starts answering the question live; false when not allowed or unknown. */
    public boolean startLiving(@Nullable String questionId) {
        QAQuestion q = find(questionId);
        if (!mInitialized || q == null || !(isHost() || isPanelist()) || q.mLiving) {
            return false;
        }
        q.mLiving = true;
        return true;
    }

    public boolean endLiving(@Nullable String questionId) {
        QAQuestion q = find(questionId);
        if (!mInitialized || q == null || !q.mLiving) {
            return false;
        }
        q.mLiving = false;
        return true;
    }

    public boolean isWebinarHost() {
        return mInitialized && isHost();
    }

    public boolean isWebinarPanelist() {
        return mInitialized && isPanelist() && !isHost();
    }

    public boolean isWebinarAttendee() {
        return mInitialized && !isHost() && !isPanelist();
    }
}

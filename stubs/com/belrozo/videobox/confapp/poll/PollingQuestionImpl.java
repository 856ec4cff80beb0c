/*
 * Stand-in for one question of the native polling engine's poll document. It keeps the options,
 * the right answers (option ids, or the expected text for fill-in-the-blank), the sub-questions of
 * matching, rank-order and fill-in-the-blank questions, and this user's answer: checked options or
 * a typed text. Types: 0 single, 1 multiple choice, 2 matching, 3 rank order, 4 short, 5 long
 * answer, 6 fill in the blank, 7 rating scale, 8 drop-down; single-choice kinds keep one option
 * checked.
 */
package com.belrozo.videobox.confapp.poll;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;
import com.belrozo.videobox.Question;

import java.util.ArrayList;
import java.util.List;

public class PollingQuestionImpl implements Question {

    private final String mId;
    private final String mText;
    private final int mType;
    private final boolean mRequired;
    private final List<PollingAnswerImpl> mAnswers = new ArrayList<>();
    private final List<PollingAnswerImpl> mRightAnswers = new ArrayList<>();
    private final List<PollingQuestionImpl> mSubQuestions = new ArrayList<>();
    @Nullable
    private String mSerialNumber;
    @Nullable
    private String mTextAnswer;
    /** Voters who answered this question, counted by the engine at each submit. */
    int mAnsweredCount;

    public PollingQuestionImpl(String id, String text, int type, boolean required) {
        mId = id;
        mText = text;
        mType = type;
        mRequired = required;
    }

    public PollingQuestionImpl addAnswer(PollingAnswerImpl answer) {
        mAnswers.add(answer);
        return this;
    }

    /**
     * For choice kinds the id of a right option (added before), whose text the right answer
     * carries too; for fill-in-the-blank the expected text.
     */
    public PollingQuestionImpl addRightAnswer(String idOrText) {
        PollingAnswer option = getAnswerById(idOrText);
        PollingAnswerImpl right = new PollingAnswerImpl(idOrText, option == null ? null : option.getAnswerText());
        right.setTextAnswer(idOrText);
        mRightAnswers.add(right);
        return this;
    }

    public PollingQuestionImpl addSubQuestion(PollingQuestionImpl sub) {
        sub.mSerialNumber = String.valueOf(mSubQuestions.size() + 1);
        mSubQuestions.add(sub);
        return this;
    }

    List<PollingAnswerImpl> answers() {
        return mAnswers;
    }

    List<PollingQuestionImpl> subQuestions() {
        return mSubQuestions;
    }

    /** True when this user gave an answer (an option checked or a text typed), sub-questions included. */
    boolean hasMyAnswer() {
        if (mTextAnswer != null && !mTextAnswer.isEmpty()) {
            return true;
        }
        for (PollingAnswerImpl a : mAnswers) {
            if (a.isChecked() || (a.getTextAnswer() != null && !a.getTextAnswer().isEmpty())) {
                return true;
            }
        }
        for (PollingQuestionImpl sub : mSubQuestions) {
            if (sub.hasMyAnswer()) {
                return true;
            }
        }
        return false;
    }

    void clearMyAnswer() {
        mTextAnswer = null;
        for (PollingAnswerImpl a : mAnswers) {
            a.setChecked(false);
            a.setTextAnswer(null);
        }
        for (PollingQuestionImpl sub : mSubQuestions) {
            sub.clearMyAnswer();
        }
    }

    private boolean isSingleChoice() {
        return mType != 1;
    }

    @Override
    public boolean chekAnswer(@NonNull String answerId, boolean checked) {
        PollingAnswerImpl target = null;
        for (PollingAnswerImpl a : mAnswers) {
            if (answerId.equals(a.getAnswerId())) {
                target = a;
            }
        }
        if (target == null) {
            return false;
        }
        if (checked && isSingleChoice()) {
            for (PollingAnswerImpl a : mAnswers) {
                a.setChecked(false);
            }
        }
        target.setChecked(checked);
        return true;
    }

    @Nullable
    @Override
    public PollingAnswer getAnswerAt(int i) {
        return i >= 0 && i < mAnswers.size() ? mAnswers.get(i) : null;
    }

    @Nullable
    @Override
    public PollingAnswer getAnswerById(String id) {
        for (PollingAnswerImpl a : mAnswers) {
            if (a.getAnswerId().equals(id)) {
                return a;
            }
        }
        return null;
    }

    @Override
    public int getAnswerCount() {
        return mAnswers.size();
    }

    @Override
    public int getAnsweredCount() {
        return mAnsweredCount;
    }

    @Override
    public String getQuestionId() {
        return mId;
    }

    @Override
    public String getQuestionText() {
        return mText;
    }

    @Override
    public int getQuestionType() {
        return mType;
    }

    @Nullable
    @Override
    public PollingAnswer getRightAnswerAt(int i) {
        return i >= 0 && i < mRightAnswers.size() ? mRightAnswers.get(i) : null;
    }

    @Override
    public int getRightAnswerCount() {
        return mRightAnswers.size();
    }

    @Nullable
    @Override
    public String getSerialNumber() {
        return mSerialNumber;
    }

    @Nullable
    @Override
    public Question getSubQuestionAt(int i) {
        return i >= 0 && i < mSubQuestions.size() ? mSubQuestions.get(i) : null;
    }

    @Override
    public int getSubQuestionCount() {
        return mSubQuestions.size();
    }

    @Nullable
    @Override
    public String getTextAnswer() {
        return mTextAnswer;
    }

    @Override
    public boolean isRequired() {
        return mRequired;
    }

    @Override
    public boolean setTextAnswer(String text) {
        mTextAnswer = text;
        return true;
    }
}

/*
 * Stand-in for one answer option of the native polling engine's poll document: its id and text,
 * whether this user checked it or the text typed for it, and how many voters picked it.
 */
package com.belrozo.videobox.confapp.poll;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class PollingAnswerImpl implements PollingAnswer {

    private final String mId;
    private final String mText;
    private boolean mChecked;
    @Nullable
    private String mTextAnswer;
    /** Voters who picked this option, counted by the engine at each submit. */
    int mSelectedCount;

    public PollingAnswerImpl(String id, String text) {
        mId = id;
        mText = text;
    }

    @Override
    public String getAnswerId() {
        return mId;
    }

    @Override
    public String getAnswerText() {
        return mText;
    }

    @Override
    public int getSelectedCount() {
        return mSelectedCount;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    @Nullable
    @Override
    public String getTextAnswer() {
        return mTextAnswer;
    }

    @Override
    public void setTextAnswer(String text) {
        mTextAnswer = text;
    }
}

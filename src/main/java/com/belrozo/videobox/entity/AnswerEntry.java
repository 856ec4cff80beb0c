/*
 * Entry of item type 0 for one answer choice. Its key is the id of the owning question, which
 * isAnswerCorrect looks up in a Polling.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;
import com.belrozo.videobox.Polling;
import com.belrozo.videobox.Question;

import us.zoom.libtools.utils.StringUtil;

public class AnswerEntry extends BaseEntry {

    /**
     * Shadows BaseEntry's selected field; the overrides below use this one, so the base field
     * stays false.
     */
    boolean selected = false;

    public AnswerEntry(String title) {
        this(title, null);
    }

    public AnswerEntry(String title, @Nullable PollingAnswer data) {
        this(title, data, null, 0);
    }

    public AnswerEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        this(title, data, key, 0);
    }

    public AnswerEntry(String title, @Nullable PollingAnswer data, @Nullable String key, int level) {
        super(title, data, key);
        this.itemType = 0;
        this.level = level;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns true only if the entry is selected and its answer text matches one of the question's
     * right answers via StringUtil.isSameString, using the question's case-sensitivity setting. A
     * missing question, null data or zero right answers give false. Example: with right answers
     * "Paris" and "Rome", a selected "Rome" misses at i=0 and matches at i=1.
     */
    public boolean isAnswerCorrect(@NonNull Polling questionBank) {
        String qid = getKey();
        Question question = questionBank.getQuestionById(qid);

        if (question == null || getData() == null)
            return false;

        int count = question.getRightAnswerCount();
        if (count == 0)
            return false;

        for (int i = 0; i < count; i++) {
            PollingAnswer answerOption = question.getRightAnswerAt(i);
            // A null right answer ends the search with false, even if a later answer would match.
            if (answerOption == null)
                return false;

            String text = getData().getAnswerText();
            String correctAns = answerOption.getTextAnswer();

            // An unselected entry never matches, so the method falls through to false.
            if (selected) {
                if (StringUtil.isSameString(
                        getData().getAnswerText(),
                        answerOption.getAnswerText(),
                        question.isCaseSensitive()
                )) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Entry of item type 26 that may wrap a Question and report its answered count.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;
import com.belrozo.videobox.Question;

/**
 * 问题项
 */
public class QuestionEntry extends BaseEntry {

    private Question question;

    /**
     * Builds an entry with no title or data and keeps the question; no other constructor sets it.
     */
    public QuestionEntry(Question question) {
        this(null, null);
        this.question = question;
    }


    public QuestionEntry(String title) {
        this(title, null);
    }

    public QuestionEntry(String title, @Nullable PollingAnswer data) {
        super(title, data, null);
        this.itemType = 26;
    }

    public QuestionEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        super(title, data, key);
        this.itemType = 26;
    }

    /**
     * Gives 0 whenever no question is held, which is the case for every constructor except the
     * Question one.
     */
    public int getAnsweredCount() {
        if (question == null)
            return 0;
        return question.getAnsweredCount();
    }
}

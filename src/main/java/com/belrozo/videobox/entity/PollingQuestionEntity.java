/*
 * The title row of one poll question: its number in the poll, text, type and whether it must be
 * answered, plus whether this user has answered it and whether the poll is public.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.NonNull;

import com.belrozo.videobox.Question;

public class PollingQuestionEntity extends BaseEntry {

    public static final int ITEM_TYPE = 10;

    @NonNull
    private final Question question;
    /** Position of the question in its poll, from 0. */
    private final int index;
    private final boolean answered;
    private final boolean publicPoll;

    public PollingQuestionEntity(@NonNull Question question, int index, boolean answered, boolean publicPoll) {
        super(question.getQuestionText(), null, question.getQuestionId());
        this.itemType = ITEM_TYPE;
        this.question = question;
        this.index = index;
        this.answered = answered;
        this.publicPoll = publicPoll;
    }

    /** "1. " for the first question. */
    @NonNull
    public String getSerialText() {
        return (index + 1) + ". ";
    }

    public String getQuestionText() {
        return question.getQuestionText();
    }

    public int getQuestionType() {
        return question.getQuestionType();
    }

    public boolean isRequired() {
        return question.isRequired();
    }

    public int getIndex() {
        return index;
    }

}

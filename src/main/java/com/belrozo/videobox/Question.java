/*
 * Contract for one poll question, where only id, text, type and answer access are required. Every
 * other member has a default: null for optional text, image and range data, and 0 for answered,
 * right-answer and sub-question counts. chekAnswer and setTextAnswer return false by default.
 * isRequired and isCaseSensitive default to true. So a minimal implementation counts as required
 * and case-sensitive, with no sub-questions and no stored text answer.
 */
package com.belrozo.videobox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Question {
    default boolean chekAnswer(@NonNull String str, boolean z) {
        return false;
    }

    @Nullable
    PollingAnswer getAnswerAt(int i);

    @Nullable
    PollingAnswer getAnswerById(String str);

    int getAnswerCount();

    default int getAnsweredCount() {
        return 0;
    }

    @Nullable
    default int[] getCharactersLengthRange() {
        return null;
    }

    @Nullable
    default String getImageDescription() {
        return null;
    }

    @Nullable
    default String getImagePath() {
        return null;
    }

    @Nullable
    default int[] getImageSize() {
        return null;
    }

    String getQuestionId();

    @Nullable
    default String getQuestionSubText() {
        return null;
    }

    String getQuestionText();

    int getQuestionType();

    @Nullable
    default PollingAnswer getRightAnswerAt(int i) {
        return null;
    }

    @Nullable
    default PollingAnswer getRightAnswerById(String str) {
        return null;
    }

    default int getRightAnswerCount() {
        return 0;
    }

    @Nullable
    default String getSerialNumber() {
        return null;
    }

    @Nullable
    default Question getSubQuestionAt(int i) {
        return null;
    }

    @Nullable
    default Question getSubQuestionById(String str) {
        return null;
    }

    default int getSubQuestionCount() {
        return 0;
    }

    @Nullable
    default String getTextAnswer() {
        return null;
    }

    default boolean isCaseSensitive() {
        return true;
    }

    default boolean isRequired() {
        return true;
    }

    default boolean setTextAnswer(String str) {
        return false;
    }
}

/*
 * Read-write view of one answer choice: id, text, checked state and selected count. The hint and
 * text-answer getters default to null and the text setter to a no-op, so only free-text answers
 * need to override them.
 */
package com.belrozo.videobox;

import androidx.annotation.Nullable;

public interface PollingAnswer {
    @Nullable
    default String getAnswerHint() {
        return null;
    }

    String getAnswerId();

    String getAnswerText();

    int getSelectedCount();

    @Nullable
    default String getTextAnswer() {
        return null;
    }

    boolean isChecked();

    void setChecked(boolean z);

    default void setTextAnswer(String str) {
    }
}

/*
 * Entry of item type 22 for a typed answer. It holds the answer text, an index, a required switch
 * and a case-sensitivity setting, and every constructor funnels into the eight-argument one.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class InputEntry extends BaseEntry {

    private String answer;
    private int index;
    /**
     * Set only by the constructor and read by isCaseSensitive; there is no setter.
     */
    boolean caseSensitive;
    private boolean required;

    public InputEntry(String title) {
        this(title, null, null);
    }

    public InputEntry(String title, @Nullable PollingAnswer data) {
        this(title, data, null);
    }

    /**
     * Passes a null answer. This form takes data second, while the four-argument form takes the
     * answer before data.
     */
    public InputEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        this(title, null, data, key, false);
    }

    public InputEntry(String title, String answer, @Nullable PollingAnswer data, @Nullable String key) {
        this(title, answer, data, key, false);
    }

    /**
     * Defaults used when not given: level 0, index -1, not required.
     */
    public InputEntry(String title, String answer, @Nullable PollingAnswer data, @Nullable String key, boolean caseSensitive) {
        this(title, answer, data, key, caseSensitive, 0, -1, false);
    }

    public InputEntry(String title, String answer, @Nullable PollingAnswer data, @Nullable String key, boolean caseSensitive, int level) {
        this(title, answer, data, key, caseSensitive, level, -1, false);
    }

    /**
     * The answer comes second, before data and key. Passing the two Strings in swapped positions,
     * such as answer and key, still compiles, so keep this order.
     */
    public InputEntry(String title, String answer,
                      @Nullable PollingAnswer data, @Nullable String key, boolean caseSensitive, int level, int index, boolean required) {
        super(title, data, key);
        this.itemType = 22;
        this.answer = answer;
        this.caseSensitive = caseSensitive;
        this.level = level;
        this.index = index;
        this.required = required;
    }

    /**
     * The answer and the required switch can change after construction; the index and case
     * sensitivity cannot.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getAnswer() {
        return answer;
    }

    public int getIndex() {
        return index;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }
}

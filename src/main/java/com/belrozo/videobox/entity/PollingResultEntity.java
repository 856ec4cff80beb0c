/*
 * The result row of a question answered by typing (short, long answer, fill in the blank): how many
 * voters answered it, in words.
 */
package com.belrozo.videobox.entity;

public class PollingResultEntity extends BaseEntry {

    public static final int ITEM_TYPE = 11;

    private final int answeredCount;

    public PollingResultEntity(String title, String key, int answeredCount) {
        super(title, null, key);
        this.itemType = ITEM_TYPE;
        this.answeredCount = answeredCount;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }
}

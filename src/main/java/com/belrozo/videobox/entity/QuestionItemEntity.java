/*
 * One poll in the host's list of the meeting's polls: its id and name, and whether it is an
 * advanced poll.
 */
package com.belrozo.videobox.entity;

public class QuestionItemEntity {

    private final String id;
    private final String name;
    private boolean advancedPolling;

    public QuestionItemEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAdvancedPolling() {
        return advancedPolling;
    }

    public void setAdvancedPolling(boolean advancedPolling) {
        this.advancedPolling = advancedPolling;
    }
}

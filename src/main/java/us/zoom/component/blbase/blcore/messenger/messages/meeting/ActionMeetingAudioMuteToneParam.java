/*
 * The tone played on mute and unmute. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting;

import java.io.Serializable;

public class ActionMeetingAudioMuteToneParam implements Serializable {

    private final int muteTone;

    public ActionMeetingAudioMuteToneParam(int muteTone) {
        this.muteTone = muteTone;
    }

    public int getMuteTone() {
        return muteTone;
    }
}

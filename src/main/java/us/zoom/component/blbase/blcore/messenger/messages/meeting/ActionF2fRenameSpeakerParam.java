/*
 * A face-to-face speaker's new name. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting;

import java.io.Serializable;

public class ActionF2fRenameSpeakerParam implements Serializable {

    private final String newName;
    private final String jid;

    public ActionF2fRenameSpeakerParam(String newName, String jid) {
        this.newName = newName;
        this.jid = jid;
    }

    public String getNewName() {
        return newName;
    }

    public String getJid() {
        return jid;
    }
}

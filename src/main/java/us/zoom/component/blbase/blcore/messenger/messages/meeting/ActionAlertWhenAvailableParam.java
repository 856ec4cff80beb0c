/*
 * A contact became available: the alert to show. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting;

import java.io.Serializable;

/**
 * Immutable: every field is final and set once by the constructor, which checks nothing, so null
 * strings reach the receiver as given. Java's default serialization writes all five fields, so
 * sender and receiver must be built from the same class shape.
 */
public class ActionAlertWhenAvailableParam implements Serializable {

    private final String name;
    private final String path;
    private final long time;
    private final boolean playSoundAndVibrate;
    private final String jid;

    public ActionAlertWhenAvailableParam(String name, String path, long time, boolean playSoundAndVibrate, String jid) {
        this.name = name;
        this.path = path;
        this.time = time;
        this.playSoundAndVibrate = playSoundAndVibrate;
        this.jid = jid;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns the flag exactly as the sender passed it; no field here is derived from another.
     */
    public boolean getPlaySoundAndVibrate() {
        return playSoundAndVibrate;
    }

    public String getJid() {
        return jid;
    }
}

/*
 * Read-only view of a message's identity, time, state and sender flags.
 */
package us.zoom.zmsg.model;

public interface MessageStatus {

    long getRowId();

    long getTimeStamp();

    int getStatus();

    boolean isSelf();

    int getType();

    boolean isSent();

    boolean isMuted();

    /** How urgent the entry is; a positive priority sorts ahead of the others. */
    int getPriority();
}

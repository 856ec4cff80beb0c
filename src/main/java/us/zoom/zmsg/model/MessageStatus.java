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
}

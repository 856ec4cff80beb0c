/*
 * The logic of one kind (message type) of chat message, as a chat's core registry keeps it.
 */
package us.zoom.zmsg.message.core;

public interface MessageCore {
}

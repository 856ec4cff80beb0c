/*
 * Writes a value of a message body as text.
 */
package us.zoom.zmsg.model.msgbody;

public interface BodyFormatter<T> {
    String format(T data);
}

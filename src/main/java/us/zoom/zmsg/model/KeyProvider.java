/*
 * Single-method contract for supplying a string key, as Serializer.getKey returns.
 */
package us.zoom.zmsg.model;

public interface KeyProvider {
    String getKey();
}

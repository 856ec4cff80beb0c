/*
 * Marker type of every listener kept in a ListenerList, so one list type can hold the listeners
 * of any hub.
 */
package us.zoom.core.interfaces;

public interface IListener {
}

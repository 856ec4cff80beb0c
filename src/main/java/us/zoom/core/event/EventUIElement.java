/*
 * A screen element with an event task manager: both the target of EventTasks and the element of
 * EventActions. Fragments that queue work until they are resumed implement it.
 */
package us.zoom.core.event;

public interface EventUIElement extends IUIElement, EventTaskTarget {
}

/*
 * What an EventTask runs against: the screen element whose task manager held the task.
 */
package us.zoom.core.event;

public interface EventTaskTarget {
}

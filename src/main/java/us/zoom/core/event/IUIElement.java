/*
 * A screen element that queued UI work (EventAction) runs against. The work is handed the element it
 * was queued on once that element can take UI changes, so the action checks the element's type itself.
 */
package us.zoom.core.event;

public interface IUIElement {
}

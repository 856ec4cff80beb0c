/*
 * An application of the app that has screens of its own (the IM chat is one); navigation that
 * opens another app's screens is told which app asks.
 */
package us.zoom.uicommon.model;

public interface UIApp {
}

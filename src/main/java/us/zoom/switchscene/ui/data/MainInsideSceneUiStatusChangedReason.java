/*
 * Why the UI of a main inside scene changed status.
 */
package us.zoom.switchscene.ui.data;

public enum MainInsideSceneUiStatusChangedReason {
    OnRealPaused
}

/*
 * Why the UI reports that a main inside scene has been switched to.
 */
package us.zoom.switchscene.data;

public enum MainInsideSceneSwitchedReason {
    OnRealResumed
}

/*
 * Why a principle scene has been switched to (reported by the UI, or Init when recorded at once).
 */
package us.zoom.switchscene.data;

public enum PrincipleSceneSwitchedReason {
    Init,
    OnRealResumed
}

/*
 * Why a gallery inside scene is switched to.
 */
package us.zoom.switchscene.data;

public enum SwitchGalleryInsideSceneReason {
    Refresh,
    Recover,
    PrincipleSceneSwitchingToGalleryScene
}

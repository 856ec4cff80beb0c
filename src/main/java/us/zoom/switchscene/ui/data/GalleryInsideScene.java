/*
 * What the gallery scene shows: the normal video grid or an immersive template.
 */
package us.zoom.switchscene.ui.data;

public enum GalleryInsideScene implements InsideScene {
    NormalScene,
    ImmersiveScene
}

/*
 * The top-level scenes (view pager pages) of the meeting screen.
 */
package us.zoom.switchscene.ui.data;

public enum PrincipleScene {
    MainScene,
    GalleryViewScene,
    DriveScene,
    SignLanguageScene
}

/*
 * What the drive (safe driving) scene shows.
 */
package us.zoom.switchscene.ui.data;

public enum DriveInsideScene implements InsideScene {
    DefaultScene
}

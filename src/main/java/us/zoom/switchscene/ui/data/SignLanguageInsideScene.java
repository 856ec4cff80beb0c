/*
 * What the sign-language scene shows.
 */
package us.zoom.switchscene.ui.data;

public enum SignLanguageInsideScene implements InsideScene {
    DefaultScene
}

/*
 * A host outside the scene view model (e.g. an SDK app) that follows the scenes; released with the
 * view model.
 */
package us.zoom.switchscene.external;

public interface ExternalSceneCallback {

    void release();
}

/*
 * The notes module as every process sees it: whether notes can be used, and opening them.
 */
package us.zoom.module.api.zoomnotes;

public interface IZoomNotesService {
    boolean isZoomNotesAvailable();

    void directShowZoomNotesPage();
}

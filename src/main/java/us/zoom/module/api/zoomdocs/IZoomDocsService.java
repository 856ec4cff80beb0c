/*
 * The docs module as every process sees it: whether docs can be used.
 */
package us.zoom.module.api.zoomdocs;

public interface IZoomDocsService {
    boolean isZoomDocsAvailable();
}

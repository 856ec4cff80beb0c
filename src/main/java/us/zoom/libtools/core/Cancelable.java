/*
 * Something posted that its poster may take back before it runs.
 */
package us.zoom.libtools.core;

public interface Cancelable {
    void cancel();
}

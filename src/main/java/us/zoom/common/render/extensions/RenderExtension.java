/*
 * Something drawn over a video render unit (a name tag, a status icon, ...), with the priority
 * it was made with.
 */
package us.zoom.common.render.extensions;

public interface RenderExtension {

    int getPriority();
}

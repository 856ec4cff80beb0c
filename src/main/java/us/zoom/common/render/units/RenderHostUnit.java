/*
 * A render unit (one video tile) that render extensions attach to.
 */
package us.zoom.common.render.units;

public interface RenderHostUnit {
}

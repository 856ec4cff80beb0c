/*
 * The type the generated group tables implement: a route group (IRouteGroup) under the generator's
 * short name, so the module table can hold them as IRouteGroup.
 */
package us.zoom.bridge.template;

public interface e extends IRouteGroup {
}

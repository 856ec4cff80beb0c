/*
 * The kind of target a route names: a screen started as an Activity, a Fragment hosted in the
 * fragment host screen, or a provider object handed out by its factory.
 */
package us.zoom.model;

public enum ZmRouterType {
    ACTIVITY,
    FRAGMENT,
    PROVIDER
}

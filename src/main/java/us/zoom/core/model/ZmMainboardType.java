/*
 * The mainboards business modules live with: the app's own (PT) and the meeting's (conference).
 */
package us.zoom.core.model;

public enum ZmMainboardType {
    zVideoApp,
    zConfApp
}

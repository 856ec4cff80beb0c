/*
 * The mainboards business modules live with; the meeting's (conference) mainboard carries the
 * meeting's modules.
 */
package us.zoom.core.model;

public enum ZmMainboardType {
    zConfApp
}

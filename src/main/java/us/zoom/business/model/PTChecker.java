/*
 * What the main (PT) side asks the app's business layer: whether a meeting is connected, and to
 * set up the PT mainboard (its connection to the main service) when it is not yet.
 */
package us.zoom.business.model;

public interface PTChecker {
    boolean hasConfConnect();

    void checkAndInitPTMainboard();
}

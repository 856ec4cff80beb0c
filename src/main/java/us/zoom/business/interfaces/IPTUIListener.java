/*
 * Told of the PT (main) engine's events: an app event (1 logout finished, 70 before logout) with its
 * result, a custom event, and network changes.
 */
package us.zoom.business.interfaces;

public interface IPTUIListener {

    void onPTAppEvent(int eventId, long result);

    void onPTAppCustomEvent(int eventId, long result);

    void onDataNetworkStatusChanged(boolean connected);
}

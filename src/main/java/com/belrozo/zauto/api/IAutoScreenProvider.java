/*
 * Gives the car host the app's screens for the car display; release ends them when the car goes.
 */
package com.belrozo.zauto.api;

public interface IAutoScreenProvider {

    IVoiceScreen getVoiceScreen();

    /** Null while the provider has no screen of the app to show it from. */
    IDashboardScreen getDashboardScreen();

    IMediaScreen getMediaScreen();

    /** Null while the provider has no screen of the app to show it from. */
    INavigationScreen getNavigationScreen();

    void release();
}

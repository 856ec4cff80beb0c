/*
 * The car's navigation screen of the meeting; release lets go of the app screen it came from.
 */
package com.belrozo.zauto.api;

public interface INavigationScreen {
    void release();
}

/*
 * The share part of a meeting screen's models: told when the screen detaches from sharing.
 */
package com.belrozo.videobox.conference.viewmodel;

public interface ZmConfShareHandler {

    void onDetach();
}

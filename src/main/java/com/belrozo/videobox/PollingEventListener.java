/*
 * Listener with two argument-free notifications, refresh and reset.
 */
package com.belrozo.videobox;

import us.zoom.core.interfaces.IListener;

public interface PollingEventListener extends IListener {
    void onRefresh();

    void onReset();
}

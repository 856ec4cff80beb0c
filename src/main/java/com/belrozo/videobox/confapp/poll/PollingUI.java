/*
 * The one polling listener hub of the process (see ZmAbsPollingUI): the polling engine reports to
 * it and PollingManager listens on it.
 */
package com.belrozo.videobox.confapp.poll;

import androidx.annotation.NonNull;

public class PollingUI extends ZmAbsPollingUI {

    private static final PollingUI sInstance = new PollingUI();

    @NonNull
    public static PollingUI getInstance() {
        return sInstance;
    }
}

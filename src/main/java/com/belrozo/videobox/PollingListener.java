/*
 * Poll events keyed by string ids: document elapsed time and arrival, image downloads, result and
 * status changes, and submit results as int codes.
 */
package com.belrozo.videobox;

import us.zoom.core.interfaces.IListener;

public interface PollingListener extends IListener {
    void onGetPollingDocElapsedTime(String str, long j);

    void onPollingDocReceived();

    void onPollingImageDownloaded(String str, String str2, String str3);

    void onPollingResultChanged(String str);

    void onPollingStatusChanged(String str, int i);

    void onPollingSubmitResult(int i);
}

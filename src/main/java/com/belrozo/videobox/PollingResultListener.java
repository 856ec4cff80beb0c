/*
 * Callback that receives a PollingResultEntity through onResult.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.entity.PollingResultEntity;

public interface PollingResultListener {
    void onResult(PollingResultEntity pollingResultEntity);
}

/*
 * Which share modes this app can use: an SDK build inside a host app cannot be a direct-share
 * client.
 */
package com.belrozo.videobox;

import us.zoom.business.common.BusinessConfig;

public class ShareModeChecker {

    public static boolean isDirectShareUnsupported() {
        return BusinessConfig.getInstance().isSdkMode();
    }
}

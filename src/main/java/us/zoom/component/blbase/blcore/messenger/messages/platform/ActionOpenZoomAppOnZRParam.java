/*
 * An app to open on the paired room system. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

/**
 * Five final values, set once and read back unchanged; nothing is checked. Default serialization
 * carries all five, so both ends need the same fields.
 */
public class ActionOpenZoomAppOnZRParam implements Serializable {

    private final String appId;
    private final String appName;
    private final int zmcRunningEnv;
    private final String zrTargetUrl;
    private final boolean transfer;

    /**
     * appId, appName and zrTargetUrl are all Strings, so a swapped argument compiles unnoticed.
     * zmcRunningEnv is stored as given, with no range check.
     */
    public ActionOpenZoomAppOnZRParam(String appId, String appName, int zmcRunningEnv, String zrTargetUrl, boolean transfer) {
        this.appId = appId;
        this.appName = appName;
        this.zmcRunningEnv = zmcRunningEnv;
        this.zrTargetUrl = zrTargetUrl;
        this.transfer = transfer;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public int getZmcRunningEnv() {
        return zmcRunningEnv;
    }

    public String getZrTargetUrl() {
        return zrTargetUrl;
    }

    public boolean isTransfer() {
        return transfer;
    }
}

/*
 * Stands in for the engine's server settings: the web server URL of the account's domain, as the
 * engine sets it once it knows the domain (empty before).
 */
package com.belrozo.videobox.util;

public class ServerUrlHelper {

    private static volatile String sWebServerUrl = "";

    public static String getWebServerUrl() {
        return sWebServerUrl;
    }

    public static void setWebServerUrl(String url) {
        sWebServerUrl = url;
    }
}

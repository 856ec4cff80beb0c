/*
 * An object a ZmSafeWebView exposes to its pages under getName, through which a page posts its
 * messages to the app.
 */
package us.zoom.hybrid.safeweb.jsbridge;

public interface JsInterface {

    void postMessage(String jsonMsg);

    String getName();
}

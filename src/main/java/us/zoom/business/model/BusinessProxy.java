/*
 * The app's business layer as the common code reaches it (the type the proxy checker hands out).
 */
package us.zoom.business.model;

public interface BusinessProxy {
}

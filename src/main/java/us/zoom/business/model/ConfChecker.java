/*
 * What the meeting side asks the app's business layer: whether the user is signed in on the web.
 */
package us.zoom.business.model;

public interface ConfChecker {
    boolean isWebSignedOn();
}

/*
 * The sign-in state other modules read from the sign-in service's login app.
 */
package us.zoom.module.api.sign;

public interface ILoginApp {

    boolean isWebSignedOn();

    boolean isAuthenticating();

    /** Signs in again with the active account after the session dropped. */
    void retryLogin();
}

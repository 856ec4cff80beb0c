/*
 * The result of a PT login. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting;

import java.io.Serializable;

/**
 * Holds three values fixed at construction and returns them unchanged; nothing is validated, so
 * screenName may arrive null. Default serialization carries these fields, so adding, removing or
 * retyping one changes what both ends must agree on.
 */
public class ActionPtLoginResultEventParam implements Serializable {

    private final boolean loginSuccess;
    private final int urlAction;
    private final String screenName;

    public ActionPtLoginResultEventParam(boolean loginSuccess, int urlAction, String screenName) {
        this.loginSuccess = loginSuccess;
        this.urlAction = urlAction;
        this.screenName = screenName;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public int getUrlAction() {
        return urlAction;
    }

    public String getScreenName() {
        return screenName;
    }
}

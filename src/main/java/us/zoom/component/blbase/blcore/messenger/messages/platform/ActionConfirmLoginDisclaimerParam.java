/*
 * The user's answer to the login disclaimer. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

public class ActionConfirmLoginDisclaimerParam implements Serializable {

    private final boolean agree;

    public ActionConfirmLoginDisclaimerParam(boolean agree) {
        this.agree = agree;
    }

    public boolean isAgree() {
        return agree;
    }
}

/*
 * A message dialog to show in the meeting. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting;

import java.io.Serializable;

public class ActionDialogInfoParam implements Serializable {

    private final String title;
    private final String message;
    private final String okBtnStr;

    public ActionDialogInfoParam(String title, String message, String okBtnStr) {
        this.title = title;
        this.message = message;
        this.okBtnStr = okBtnStr;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getOkBtnStr() {
        return okBtnStr;
    }
}

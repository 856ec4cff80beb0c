/*
 * A shared document for which PT lets the user pick contacts: its address and title. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

public class ActionDocShareSelectContactParam implements Serializable {

    private final String url;
    private final String title;

    public ActionDocShareSelectContactParam(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}

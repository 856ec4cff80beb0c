/*
 * The host of the meeting just ended, for the app-store rating prompt. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

public class ActionMarketPromptParam implements Serializable {

    private final String hostId;

    public ActionMarketPromptParam(String hostId) {
        this.hostId = hostId;
    }

    public String getHostId() {
        return hostId;
    }
}

/*
 * The meeting chat options to sync with PT: the meeting's data and which option. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

public class QuerySyncConfChatOptionParam implements Serializable {

    private final byte[] confData;
    private final int type;

    public QuerySyncConfChatOptionParam(byte[] confData, int type) {
        this.confData = confData;
        this.type = type;
    }

    public byte[] getConfData() {
        return confData;
    }

    public int getType() {
        return type;
    }
}

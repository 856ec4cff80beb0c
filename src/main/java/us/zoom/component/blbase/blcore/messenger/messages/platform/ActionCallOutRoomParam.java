/*
 * A room system PT calls out to: its address and device type. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

public class ActionCallOutRoomParam implements Serializable {

    private final String address;
    private final int deviceType;

    public ActionCallOutRoomParam(String address, int deviceType) {
        this.address = address;
        this.deviceType = deviceType;
    }

    public String getAddress() {
        return address;
    }

    public int getDeviceType() {
        return deviceType;
    }
}

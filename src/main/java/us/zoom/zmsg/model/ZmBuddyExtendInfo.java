/*
 * What a buddy's extended record says about the rules around chatting with them: whether
 * information barriers block it.
 */
package us.zoom.zmsg.model;

import java.io.Serializable;

public class ZmBuddyExtendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean imBlockedByIB;

    public ZmBuddyExtendInfo(boolean imBlockedByIB) {
        this.imBlockedByIB = imBlockedByIB;
    }

    public boolean isIMBlockedByIB() {
        return imBlockedByIB;
    }
}

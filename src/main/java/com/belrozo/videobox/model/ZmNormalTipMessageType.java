/*
 * The kinds of plain message tips; a tip is shown under its kind's name, so one tip of a kind
 * shows at a time.
 */
package com.belrozo.videobox.model;

public enum ZmNormalTipMessageType {
    TIP_INVITATIONS_SENT
}

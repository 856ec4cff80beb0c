/*
 * An entry of the phone (SIP) context menus: a label and the action code the menu's owner acts on;
 * the flag gives it the new-style row look.
 */
package com.belrozo.videobox.view.sip;

import androidx.annotation.Nullable;

import us.zoom.uicommon.model.ContextMenuItem;

public class SipContextMenuItem extends ContextMenuItem {

    public SipContextMenuItem(@Nullable String label, int action, boolean newStyle) {
        super(label, action);
        setNewStyle(newStyle);
    }
}

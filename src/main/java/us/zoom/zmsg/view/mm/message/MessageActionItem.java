/*
 * One row of a message or share menu: its label and the action code the menu's owner acts on.
 */
package us.zoom.zmsg.view.mm.message;

import androidx.annotation.Nullable;

import us.zoom.uicommon.model.MenuItem;

public class MessageActionItem extends MenuItem {

    public MessageActionItem(@Nullable String label, int action) {
        super(action, label);
    }
}

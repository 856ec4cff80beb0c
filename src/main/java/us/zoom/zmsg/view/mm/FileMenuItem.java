/*
 * One entry of a file's menu in a message: its label and the file action code (0 view, 1 open or
 * download, 2 share, 3 save, 4 copy link, 5 forward, 6 download through the screen's view model,
 * 7 file info).
 */
package us.zoom.zmsg.view.mm;

import androidx.annotation.Nullable;

import us.zoom.uicommon.model.MenuItem;

public class FileMenuItem extends MenuItem {

    public FileMenuItem(@Nullable String label, int action) {
        super(action, label);
    }
}

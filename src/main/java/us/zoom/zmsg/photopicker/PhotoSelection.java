/*
 * Selection operations over media entities: toggle, clear, count and membership test.
 */
package us.zoom.zmsg.photopicker;

import us.zoom.zmsg.photopicker.entity.MediaEntity;

public interface PhotoSelection {
    void toggleSelection(MediaEntity photo);

    void clearSelection();

    int getSelectedCount();

    boolean isSelected(MediaEntity photo);
}

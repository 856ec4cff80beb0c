/*
 * Callback reporting a selection change with its folder index, media entity and total selected
 * count.
 */
package us.zoom.zmsg.photopicker;

import us.zoom.zmsg.photopicker.entity.MediaEntity;

//回调监听
public interface OnItemSelectionListener {
    void onItemSelectionChanged(boolean selectionChanged, int folderIndex, MediaEntity entity, int totalSelectionCount);
}

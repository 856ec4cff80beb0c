/*
 * Callbacks PhotoAdapter uses to report clicks and deletions, and to ask whether an item may be
 * selected.
 */
package us.zoom.zmsg.photopicker;

import android.view.View;

public interface PhotoActionListener {
    void onItemClicked(View v, String path, int position);

    boolean canSelect(String path, int position);

    void onItemDeleted(String path, int position);
}

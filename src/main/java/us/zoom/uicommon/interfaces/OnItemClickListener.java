/*
 * Told when a row of a list is tapped, with the row's view and its position.
 */
package us.zoom.uicommon.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

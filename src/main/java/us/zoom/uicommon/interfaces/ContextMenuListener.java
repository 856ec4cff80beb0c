/*
 * Told which entry of a context menu the user picked: the row's view and its position.
 */
package us.zoom.uicommon.interfaces;

import android.view.View;

public interface ContextMenuListener {
    void onContextMenuClick(View view, int position);
}

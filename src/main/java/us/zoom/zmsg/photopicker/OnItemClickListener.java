/*
 * Callback that receives the tapped view; PhotoPagerAdapter calls it when a page image is clicked.
 */
package us.zoom.zmsg.photopicker;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view);
}

/*
 * Screen of the route /videobox/fragment/whiteboard: RouteCenter.navigate shows it in
 * SimpleActivity.
 */
package com.belrozo.videobox.fragment.whiteboard;

import androidx.fragment.app.Fragment;

public class WhiteboardFragment extends Fragment {
}

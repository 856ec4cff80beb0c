/*
 * Screen of the route /zspaces/fragment/zspacesMainV1: RouteCenter.navigate shows it in
 * SimpleActivity.
 */
package us.zoom.zapp.workspace;

import androidx.fragment.app.Fragment;

public class ZmWorkspaceFragment extends Fragment {
}

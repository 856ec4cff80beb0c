/*
 * Screen of the route /videobox/fragment/tabSettings: RouteCenter.navigate shows it in
 * SimpleActivity.
 */
package com.belrozo.videobox.fragment.tablet;

import androidx.fragment.app.Fragment;

public class SettingsTabFragment extends Fragment {
}

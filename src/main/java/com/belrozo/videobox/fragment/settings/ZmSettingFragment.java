/*
 * Screen of the route /videobox/fragment/moretab: RouteCenter.navigate shows it in SimpleActivity.
 */
package com.belrozo.videobox.fragment.settings;

import androidx.fragment.app.Fragment;

public class ZmSettingFragment extends Fragment {
}

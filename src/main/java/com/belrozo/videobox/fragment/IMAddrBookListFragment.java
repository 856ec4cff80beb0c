/*
 * Screen of the route /videobox/fragment/contacts: RouteCenter.navigate shows it in SimpleActivity.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

public class IMAddrBookListFragment extends Fragment {
}

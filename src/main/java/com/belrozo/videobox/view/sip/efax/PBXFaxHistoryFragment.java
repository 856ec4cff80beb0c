/*
 * Screen of the route /videbox/fragment/faxHistory: RouteCenter.navigate shows it in
 * SimpleActivity.
 */
package com.belrozo.videobox.view.sip.efax;

import androidx.fragment.app.Fragment;

public class PBXFaxHistoryFragment extends Fragment {
}

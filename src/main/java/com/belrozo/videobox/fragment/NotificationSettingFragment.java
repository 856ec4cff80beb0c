/*
 * Screen of the route /videobox/fragment/notification: RouteCenter.navigate shows it in
 * SimpleActivity.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

public class NotificationSettingFragment extends Fragment {
}

/*
 * Screen of the route /videobox/fragment/teamchatSetting: RouteCenter.navigate shows it in
 * SimpleActivity.
 */
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

public class TeamChatSettingFragment extends Fragment {
}

/*
 * The meeting settings page as it is opened (SettingMeetingFragment.show): the shared page with
 * nothing of its own to add once its rows are bound.
 */
package com.belrozo.videobox.fragment;

import com.belrozo.videobox.fragment.tablet.SettingMeetingFragment;

public class SettingMeetingPageFragment extends SettingMeetingFragment {

    @Override
    protected void refreshMeetingSettingsItems() {
    }
}

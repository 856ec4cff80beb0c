/*
 * The meeting's main screen, shown while a meeting runs in this process.
 */
package com.belrozo.videobox.conference.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.conference.helper.ConfViewModelHelper;
import com.belrozo.videobox.conference.ui.share.MeetingProvidersImpl;

import us.zoom.share.base.ShareComponent;

import us.zoom.uicommon.activity.ZMActivity;

public class ZmConfActivity extends ZMActivity {

    /** Tag of the multitasking bottom sheet (chat, participants, ... beside the meeting). */
    public static final String MULTITASKING_SHEET_TAG = "ZmMultitaskingBottomSheet";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's models start with it, so the engine's UI commands reach them.
        ConfViewModelHelper.getConfViewModel(this);
        // The meeting's share operations serve the share module while the meeting shows.
        new MeetingProvidersImpl().bindTo(ShareComponent.getShareModule());
    }

    public boolean isMultitaskShowing() {
        Fragment sheet = getSupportFragmentManager().findFragmentByTag(MULTITASKING_SHEET_TAG);
        return sheet != null && sheet.isAdded();
    }

    public void closeMultitaskingBottomSheet() {
        Fragment sheet = getSupportFragmentManager().findFragmentByTag(MULTITASKING_SHEET_TAG);
        if (sheet instanceof DialogFragment) {
            ((DialogFragment) sheet).dismissAllowingStateLoss();
        }
    }
}

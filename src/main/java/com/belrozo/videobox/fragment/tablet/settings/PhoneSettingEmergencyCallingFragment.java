/*
 * Shows where emergency calls report the user to be: the phone system's latest location fix.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.belrozo.videobox.fragment.SettingTextFragment;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import us.zoom.videomeetings.R;

public class PhoneSettingEmergencyCallingFragment extends SettingTextFragment {

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_emergency_calling;
    }

    @NonNull
    @Override
    protected CharSequence getContent(@NonNull Context context) {
        // The location is read each time the content is built, so it shows the latest fix at that
        // moment.
        Location location = CmmSIPCallManager.getInstance().getLocation();
        // With no fix the unknown text is shown; otherwise latitude and longitude are passed as
        // doubles, so the format string must take two decimal values.
        return location == null ? context.getString(R.string.zm_lbl_emergency_location_unknown)
                : context.getString(R.string.zm_lbl_emergency_location, location.getLatitude(), location.getLongitude());
    }
}

/*
 * The call-out settings page: the label shown for call-outs and the number to verify. Edit opens the
 * label page, whose saved text comes back on the event bus (FragmentResultEvent type 4) and is shown
 * here; Verify opens the number verification for the entered number in the account's country.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.eventbus.FragmentResultEvent;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.google.common.eventbus.Subscribe;

import us.zoom.libtools.utils.ZmCountryUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmPhoneUtils;
import us.zoom.videomeetings.R;

/**
 * The two views are found in initViews, so they are null before that; onLabelResult checks mLabel
 * for that reason.
 */
public class PhoneSettingCallOutFragment extends PhoneSettingCallOutBaseFragment {

    @Nullable
    private TextView mLabel;
    @Nullable
    private EditText mNumber;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Only inflates; initViews looks the views up through requireView, so it must run after
        // this has returned.
        return inflater.inflate(R.layout.zm_fragment_pbx_setting_callout, container, false);
    }

    @Override
    public void initViews() {
        View root = requireView();
        if (getTitleView() != null) {
            getTitleView().setText(R.string.zm_lbl_call_out);
        }
        mLabel = root.findViewById(R.id.txtLabel);
        mNumber = root.findViewById(R.id.editNumber);
        // The label currently shown is passed as the starting text; on a tablet the label page
        // opens over this one, on a phone in its own activity, and either way the saved text comes
        // back through onLabelResult.
        root.findViewById(R.id.btnEditLabel).setOnClickListener(v -> {
            String label = mLabel.getText().toString();
            if (ZmDeviceUtils.isTabletNew(getContext())) {
                PhoneSettingCallOutLabelFragment.show(this, label);
            } else {
                PhoneSettingCallOutLabelFragment.showActivity(this, label);
            }
        });
        root.findViewById(R.id.btnVerify).setOnClickListener(v -> verify());
    }

    private void verify() {
        // A number that normalizes to null or empty makes the tap do nothing, with no message.
        String phone = ZmPhoneUtils.normalizeNumber(mNumber.getText().toString());
        // The SIP country code number is turned into a string and then into an ISO code; when no
        // ISO code is found the tap does nothing.
        String iso = ZmCountryUtils.getIsoCountryCode(String.valueOf(CmmSIPCallManager.getInstance().getSipCountryCode()));
        if (phone == null || phone.isEmpty() || iso == null) {
            return;
        }
        // The formatted number is for display, while the normalized number and the ISO code are
        // passed alongside it.
        String formatted = ZmPhoneUtils.formatNumber(phone, ZmCountryUtils.getCallingCode(iso));
        if (ZmDeviceUtils.isTabletNew(getContext())) {
            PhoneSettingCallOutVerifyNumberFragment.show(this, formatted, phone, iso, true);
        } else {
            PhoneSettingCallOutVerifyNumberFragment.showInSimpleActivity(this, formatted, phone, iso, true);
        }
    }

    /**
     * A Guava EventBus delivers events here only while this object is registered with the bus.
     */
    @Subscribe
    public void onLabelResult(FragmentResultEvent event) {
        // Only type 4 results are taken; any other FragmentResultEvent is ignored.
        if (event.getType() == 4 && mLabel != null) {
            mLabel.setText(event.getResult());
        }
    }
}

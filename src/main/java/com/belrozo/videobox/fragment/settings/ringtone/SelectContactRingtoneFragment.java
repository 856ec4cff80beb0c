/*
 * Picks the ringtone for calls from the contacts in the argument "original_buddy_jids", kept per
 * contact under "contact_ringtone-" + the JID. Result: "ringtone".
 */
package com.belrozo.videobox.fragment.settings.ringtone;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.fragment.SettingChoiceFragment;

import java.util.ArrayList;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class SelectContactRingtoneFragment extends SettingChoiceFragment {

    /**
     * Never returns null: missing arguments or a missing key give an empty list.
     */
    @NonNull
    private ArrayList<String> jids() {
        Bundle args = getArguments();
        ArrayList<String> jids = args == null ? null : args.getStringArrayList("original_buddy_jids");
        return jids == null ? new ArrayList<>() : jids;
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_contact_ringtone;
    }

    @NonNull
    @Override
    protected String[] getChoices(@NonNull Context context) {
        // The order of these texts fixes the saved values: 0 default, 1 classic, 2 chime;
        // reordering them changes what already saved numbers mean.
        return texts(context, R.string.zm_lbl_ringtone_default, R.string.zm_lbl_ringtone_classic,
                R.string.zm_lbl_ringtone_chime);
    }

    @Override
    protected int getSelectedChoice() {
        ArrayList<String> jids = jids();
        // Only the first contact's saved choice is shown, defaulting to 0 when nothing is saved or
        // there are no contacts.
        return jids.isEmpty() ? 0 : PreferenceUtil.readIntValue("contact_ringtone-" + jids.get(0), 0);
    }

    @NonNull
    @Override
    protected Bundle onChoose(int index) {
        // The same index is written for every contact, overwriting any different choice each one
        // had; with no contacts nothing is saved but the result is still returned.
        for (String jid : jids()) {
            PreferenceUtil.saveIntValue("contact_ringtone-" + jid, index);
        }
        return intResult("ringtone", index);
    }
}

/*
 * The labels a number of a contact can carry, for personal and for cloud contacts: each with its
 * display text and the value the engine stores.
 */
package us.zoom.zimmsg.contacts;

import androidx.annotation.StringRes;

import us.zoom.videomeetings.R;

public enum ContactPhoneType {
    PERSONAL_MOBILE(R.string.zm_contact_phone_type_mobile, 1),
    PERSONAL_HOME(R.string.zm_contact_phone_type_home, 2),
    PERSONAL_OFFICE(R.string.zm_contact_phone_type_office, 3),
    PERSONAL_FAX(R.string.zm_contact_phone_type_fax, 4),
    PERSONAL_OTHER(R.string.zm_contact_phone_type_other, 5),
    CLOUD_HOME(R.string.zm_contact_phone_type_home, 1),
    CLOUD_WORK(R.string.zm_contact_phone_type_work, 2),
    CLOUD_MAIN(R.string.zm_contact_phone_type_main, 3),
    CLOUD_MOBILE(R.string.zm_contact_phone_type_mobile, 4);

    @StringRes
    private final int textId;
    /** The phone type value of the engine's contact records. */
    private final int value;

    ContactPhoneType(@StringRes int textId, int value) {
        this.textId = textId;
        this.value = value;
    }

    @StringRes
    public int getTextId() {
        return textId;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Hands a phone number to the device's address book: a new contact with the number, or the
 * picker that adds it to an existing contact.
 */
package com.belrozo.videobox.utils.pbx;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.utils.ZmIntentUtils;

public class PbxContactUtils {

    /** False when no address book app takes it. */
    public static boolean openPhoneContact(@NonNull Context context, @Nullable String number, boolean addToExisting) {
        Intent intent = addToExisting
                ? new Intent(Intent.ACTION_INSERT_OR_EDIT).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                : new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        return ZmIntentUtils.startIntent(context, intent);
    }
}

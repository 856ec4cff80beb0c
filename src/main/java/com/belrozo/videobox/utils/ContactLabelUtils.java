/*
 * Labels of the contact menus that name the account's cloud address book (Google or Outlook, or a
 * plain "cloud" when the kind is unknown).
 */
package com.belrozo.videobox.utils;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ModuleLocator;

import us.zoom.core.helper.ResourceHelper;
import us.zoom.module.api.contacts.IContactsService;
import us.zoom.videomeetings.R;

public class ContactLabelUtils {

    public static class MenuLabels {
        /** "Create <book> Contact" for a new contact, "Add to <book> Contact" otherwise. */
        @NonNull
        public static String getLabel(boolean create) {
            IContactsService service = ModuleLocator.getService(IContactsService.class);
            int type = service == null ? 0 : service.getCloudContactType();
            int book = type == 1 ? R.string.zm_cloud_contact_type_google_836058
                    : type >= 2 && type <= 4 ? R.string.zm_cloud_contact_type_outlook_836058
                    : R.string.zm_cloud_contact_type_default_836058;
            int label = create ? R.string.zm_cloud_contact_create_836058 : R.string.zm_cloud_contact_add_to_contact_836058;
            return String.format(ResourceHelper.getString(label), ResourceHelper.getString(book));
        }
    }
}

/*
 * One person in a contact picker, as the chips of picked people hold them: the person's card, and
 * whether they are picked as an alternative meeting host (who may also be matched by email).
 */
package us.zoom.zimmsg.contacts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.model.ZmBuddyMetaInfo;

public class MMSelectContactsListItem {

    @NonNull
    private final ZmBuddyMetaInfo addrBookItem;
    private final boolean alternativeHost;

    public MMSelectContactsListItem(@NonNull ZmBuddyMetaInfo addrBookItem, boolean alternativeHost) {
        this.addrBookItem = addrBookItem;
        this.alternativeHost = alternativeHost;
    }

    @NonNull
    public ZmBuddyMetaInfo getAddrBookItem() {
        return addrBookItem;
    }

    public boolean isAlternativeHost() {
        return alternativeHost;
    }

    @Nullable
    public String getBuddyJid() {
        return addrBookItem.getJid();
    }

    @Nullable
    public String getEmail() {
        return addrBookItem.getAccountEmail();
    }

    @Nullable
    public String getScreenName() {
        return addrBookItem.getScreenName();
    }
}

/*
 * Stands in for the native favorite-contacts manager of the meeting app: the contacts the user
 * marked as favorites, each with the picture the engine saved for it, as the engine adds them.
 */
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import us.zoom.zmsg.model.ZoomContact;

public class FavoriteMgr {

    private final Map<String, ZoomContact> mFavorites = new LinkedHashMap<>();
    private final Map<String, String> mPicturePaths = new LinkedHashMap<>();

    public synchronized void addFavorite(@NonNull ZoomContact contact, @Nullable String localPicturePath) {
        mFavorites.put(contact.getJid(), contact);
        if (localPicturePath != null) {
            mPicturePaths.put(contact.getJid(), localPicturePath);
        }
    }

    @Nullable
    public synchronized String getLocalPicturePath(@Nullable String jid) {
        return mPicturePaths.get(jid);
    }

    /** Adds to out the favorites whose name or e-mail contains filter (any case); false without a filter. */
    public synchronized boolean getFavoriteListWithFilter(@Nullable String filter, @NonNull List<ZoomContact> out) {
        if (filter == null) {
            return false;
        }
        String f = filter.toLowerCase(Locale.ROOT);
        for (ZoomContact c : mFavorites.values()) {
            String name = c.getScreenName() == null ? "" : c.getScreenName().toLowerCase(Locale.ROOT);
            String email = c.getEmail() == null ? "" : c.getEmail().toLowerCase(Locale.ROOT);
            if (name.contains(f) || email.contains(f)) {
                out.add(c);
            }
        }
        return true;
    }
}

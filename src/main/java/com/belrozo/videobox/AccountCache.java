/*
 * Remembers the last signed-in account's name and token for the next sign-in screen, in the app
 * preferences; saving "" forgets them.
 */
package com.belrozo.videobox;

import androidx.annotation.Nullable;

import us.zoom.libtools.storage.PreferenceUtil;

public class AccountCache {

    private static final AccountCache sInstance = new AccountCache();

    @Nullable
    public static AccountCache getInstance() {
        return sInstance;
    }

    public void save(@Nullable String name, @Nullable String token) {
        PreferenceUtil.saveStringValue("account_cache_name", name);
        PreferenceUtil.saveStringValue("account_cache_token", token);
    }
}

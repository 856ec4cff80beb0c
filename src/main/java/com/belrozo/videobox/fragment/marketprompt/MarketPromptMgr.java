/*
 * After meetings the user hosted, asks once whether they would rate the app in the app store: on the
 * PROMPT_AFTER_HOSTED-th meeting they hosted (the host is the signed-in account), a dialog on the
 * front screen offers to open the store page. The count and the "asked" mark are kept in the app's
 * preferences.
 */
package com.belrozo.videobox.fragment.marketprompt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import us.zoom.libtools.utils.ZmIntentUtils;
import us.zoom.module.api.sign.LoginApp;
import us.zoom.module.api.sign.model.UserAccount;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MarketPromptMgr {

    /** Hosted meetings after which the user is asked. */
    public static final int PROMPT_AFTER_HOSTED = 3;
    private static final String PREFS = "market_prompt";
    private static final String KEY_HOSTED = "hosted_meetings";
    private static final String KEY_ASKED = "asked";

    private static final MarketPromptMgr sInstance = new MarketPromptMgr();

    @NonNull
    public static MarketPromptMgr getInstance() {
        return sInstance;
    }

    /** True when the prompt was shown for this meeting, whose host has the id hostId. */
    public boolean checkMarketPrompt(@Nullable Context context, @Nullable String hostId) {
        UserAccount me = LoginApp.getInstance().getActiveAccount();
        if (context == null || hostId == null || me == null || !hostId.equals(me.zoomUid)) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int hosted = prefs.getInt(KEY_HOSTED, 0) + 1;
        prefs.edit().putInt(KEY_HOSTED, hosted).apply();
        ZMActivity front = ZMActivity.getFrontActivity();
        if (hosted < PROMPT_AFTER_HOSTED || prefs.getBoolean(KEY_ASKED, false) || front == null || front.isFinishing()) {
            return false;
        }
        prefs.edit().putBoolean(KEY_ASKED, true).apply();
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        new AlertDialog.Builder(front).setTitle(R.string.zm_market_prompt_title)
                .setMessage(R.string.zm_market_prompt_message)
                .setPositiveButton(R.string.zm_market_prompt_rate, (d, w) -> ZmIntentUtils.startIntent(front, store))
                .setNegativeButton(R.string.zm_market_prompt_later, null).show();
        return true;
    }
}

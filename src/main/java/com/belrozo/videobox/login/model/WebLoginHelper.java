/*
 * Starts a sign-in on the web: the sign-in page of the account's single-sign-on (vanity) site, or
 * of the service's own site, opens in the browser; the browser brings the user back signed in.
 */
package com.belrozo.videobox.login.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmIntentUtils;

public class WebLoginHelper {

    /** The service's sign-in site, for accounts without a vanity site. */
    private static final String DEFAULT_SITE = "videobox.example.com";

    /** False when no browser takes the page. */
    public static boolean startLogin(@NonNull PTAppProtos.WebLaunchedToLoginParam param) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return false;
        }
        String site = param.getSsoVanityURL().isEmpty() ? DEFAULT_SITE : param.getSsoVanityURL();
        Uri page = Uri.parse("https://" + site + "/signin").buildUpon()
                .appendQueryParameter("sns", String.valueOf(param.getSnsType())).build();
        return ZmIntentUtils.startIntent(context, new Intent(Intent.ACTION_VIEW, page));
    }
}

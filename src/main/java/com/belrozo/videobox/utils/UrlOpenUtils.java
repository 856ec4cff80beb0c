/*
 * Opens a URL in an external browser through an ACTION_VIEW intent or, when that is not possible,
 * in the app's web view screen. openUrl and openUrlInActivity fall back to the web view when
 * browser apps are disabled, the context is missing, or the launch throws. openUrlOrWarn instead
 * shows a toast and opens nothing. The two private helpers pack the URL and title into a Bundle
 * under the keys "url" and "title" for WebViewLauncher.
 */
package com.belrozo.videobox.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.libtools.utils.IntentLauncher;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.WebViewLauncher;
import us.zoom.uicommon.widget.ToastUtils;

public class UrlOpenUtils {

    private static void openUrlInFragment(@Nullable Fragment fragment, @NonNull String str, @Nullable String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("url", str);
        bundle.putString("title", str2);
        WebViewLauncher.showFromFragment(fragment, bundle);
    }

    /**
     * A null fragment opens nothing. A fragment with no context goes straight to the web view,
     * because the browser check needs a context.
     */
    public static void openUrl(@Nullable Fragment fragment, @NonNull String str, @Nullable String str2) {
        if (fragment == null) {
            return;
        }
        Context context = fragment.getContext();
        if (context == null || !ZmMimeTypeUtils.isBrowserEnabled(context)) {
            openUrlInFragment(fragment, str, str2);
            return;
        }
        Uri parse = Uri.parse(str);
        if (parse == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The BROWSABLE category limits resolution to
        // activities that declare it.
        intent.addFlags(268435456);
        intent.addCategory("android.intent.category.BROWSABLE");
        try {
            IntentLauncher.launch(context, intent);
        } catch (Exception unused) {
            // Any exception from the launch, such as no app handling the URI, falls back to the
            // web view instead of propagating.
            openUrlInFragment(fragment, str, str2);
        }
    }

    public static void openUrlOrWarn(@Nullable Fragment fragment, @NonNull String str, @Nullable String str2) {
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context == null || !ZmMimeTypeUtils.isBrowserEnabled(context)) {
                // The same toast is shown whether the browser check fails or the launch throws,
                // and no web view fallback is tried.
                ToastUtils.show("Browser Apps need to be enabled.", 1);
                return;
            }
            Uri parse = Uri.parse(str);
            if (parse == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            intent.addFlags(268435456);
            intent.addCategory("android.intent.category.BROWSABLE");
            try {
                IntentLauncher.launch(context, intent);
            } catch (Exception unused) {
                ToastUtils.show("Browser Apps need to be enabled.", 1);
            }
        }
    }

    /**
     * Same browser-first flow as openUrl, but driven by an activity, so there is no
     * missing-context case. The fallback goes through WebViewLauncher.showFromActivity.
     */
    public static void openUrlInActivity(@NonNull ZMActivity zMActivity, @NonNull String str, @Nullable String str2) {
        if (ZmMimeTypeUtils.isBrowserEnabled(zMActivity)) {
            Uri parse = Uri.parse(str);
            if (parse == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            intent.addFlags(268435456);
            intent.addCategory("android.intent.category.BROWSABLE");
            try {
                IntentLauncher.launch(zMActivity, intent);
            } catch (Exception unused) {
                openUrlInActivityFallback(zMActivity, str, str2);
            }
        } else {
            openUrlInActivityFallback(zMActivity, str, str2);
        }
    }

    private static void openUrlInActivityFallback(@NonNull ZMActivity zMActivity, @NonNull String str, @Nullable String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("url", str);
        bundle.putString("title", str2);
        WebViewLauncher.showFromActivity(zMActivity, bundle);
    }
}

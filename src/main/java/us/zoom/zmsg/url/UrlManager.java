/*
 * Opens web links tapped in chat, in the app the system picks for them; a link without a scheme
 * is opened as https.
 */
package us.zoom.zmsg.url;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.msgapp.MessageApp;

public class UrlManager {

    /** A link to open: where it was tapped (source 0 is a chat message), in which chat app. */
    public static class UrlActionRequest {
        @NonNull
        final Context context;
        final int source;
        @Nullable
        final Fragment fragment;
        @NonNull
        final MessageApp app;
        @NonNull
        final String url;
        @Nullable
        final Bundle extras;

        public UrlActionRequest(@NonNull Context context, int source, @Nullable Fragment fragment,
                @NonNull MessageApp app, @NonNull String url, @Nullable Bundle extras) {
            this.context = context;
            this.source = source;
            this.fragment = fragment;
            this.app = app;
            this.url = url;
            this.extras = extras;
        }
    }

    private static final UrlManager sInstance = new UrlManager();

    @NonNull
    public static UrlManager getInstance() {
        return sInstance;
    }

    /** False when no app opens the link. */
    public boolean handleRequest(@NonNull UrlActionRequest request) {
        Uri uri = Uri.parse(request.url);
        if (uri.getScheme() == null) {
            uri = Uri.parse("https://" + request.url);
        }
        Intent view = new Intent(Intent.ACTION_VIEW, uri);
        if (!(request.context instanceof android.app.Activity)) {
            view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            request.context.startActivity(view);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(R.string.zm_mm_msg_no_app_to_open_file, Toast.LENGTH_SHORT);
            return false;
        }
    }
}

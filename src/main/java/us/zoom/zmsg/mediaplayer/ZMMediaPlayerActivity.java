/*
 * Plays one video or audio file full screen. It is opened with the file's path (launch, or the
 * route /zmsg/activity/mmAudioPlayer with the path under EXTRA_MEDIA_PATH), which
 * BridgeAutowireUtils fills in; without a path there is nothing to play and it closes.
 */
package us.zoom.zmsg.mediaplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.bridge.routes.BridgeAutowireUtils;
import us.zoom.uicommon.activity.ZMActivity;

public class ZMMediaPlayerActivity extends ZMActivity {

    public static final String EXTRA_MEDIA_PATH = "media_path";

    /** Path of the file to play; set by BridgeAutowireUtils.autowire. */
    @Nullable
    public String mediaPath;

    public static void launch(@NonNull Context context, @NonNull String path) {
        Intent intent = new Intent(context, ZMMediaPlayerActivity.class);
        intent.putExtra(EXTRA_MEDIA_PATH, path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BridgeAutowireUtils.autowire(this);
        if (mediaPath == null) {
            finish();
            return;
        }
        VideoView player = new VideoView(this);
        player.setMediaController(new MediaController(this));
        player.setVideoPath(mediaPath);
        setContentView(player);
        player.start();
    }
}

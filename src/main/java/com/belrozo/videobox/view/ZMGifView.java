/*
 * Shows an animated GIF, from a file path or a content link, playing in a loop.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class ZMGifView extends AppCompatImageView {

    public ZMGifView(Context context) {
        super(context);
    }

    public ZMGifView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResourse(@Nullable String path) {
        Glide.with(this).asGif().load(path).into(this);
    }
}

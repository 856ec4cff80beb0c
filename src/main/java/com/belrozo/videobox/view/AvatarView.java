/*
 * Shows a person's avatar in lists, cards and headers: the picture of the person, drawn by the
 * screens that fill it.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.Locale;

public class AvatarView extends AppCompatImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * What an avatar shows: the person's picture file when there is one, else the first letter of
     * the name on a disc whose colour follows the jid (so one person always gets one colour).
     */
    public static class Params {
        /** Avatar kind: 0 a person. */
        final int type;
        /** Drawn round (a disc) rather than square. */
        final boolean circle;
        @Nullable
        String name;
        @Nullable
        String jid;
        @Nullable
        String avatarPath;

        public Params(int type, boolean circle) {
            this.type = type;
            this.circle = circle;
        }

        @NonNull
        public Params setNameAndJid(@Nullable String name, @Nullable String jid) {
            this.name = name;
            this.jid = jid;
            return this;
        }

        @NonNull
        public Params setAvatarPath(@Nullable String avatarPath) {
            this.avatarPath = avatarPath;
            return this;
        }
    }

    /** Shows the avatar the params describe; the name is what screen readers say. */
    public void show(@Nullable Params params) {
        if (params == null) {
            setImageDrawable(null);
            return;
        }
        setContentDescription(params.name);
        Bitmap picture = params.avatarPath == null || params.avatarPath.isEmpty() ? null
                : BitmapFactory.decodeFile(params.avatarPath);
        setImageBitmap(picture != null ? picture : drawInitial(params));
    }

    @NonNull
    private static Bitmap drawInitial(@NonNull Params params) {
        int size = 96;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float[] hsv = {Math.abs((params.jid == null ? 0 : params.jid.hashCode()) % 360), 0.5f, 0.7f};
        paint.setColor(Color.HSVToColor(hsv));
        if (params.circle) {
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        } else {
            canvas.drawRect(0, 0, size, size, paint);
        }
        String name = params.name == null ? "" : params.name.trim();
        if (!name.isEmpty()) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(size / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(name.substring(0, 1).toUpperCase(Locale.getDefault()), size / 2f,
                    size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        return bitmap;
    }
}

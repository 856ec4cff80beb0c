/*
 * One place for the app's Glide loads: plain images by URL, avatars (through AvatarModelLoader or,
 * for contact and content addresses, straight from their Uri), the file Glide keeps on disk for a
 * model, and clearing a view. Avatars with AvatarParams show in a RoundedInsetDrawable. Sizes and radii of 0 or less leave Glide's defaults.
 */
package us.zoom.libtools.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.concurrent.ExecutionException;

import us.zoom.libtools.avatar.AvatarParams;
import us.zoom.libtools.avatar.AvatarUrl;
import us.zoom.libtools.image.RoundedInsetDrawable;

public class GlideHelper {

    @SuppressWarnings("unchecked")
    public static void loadImage(@NonNull Context context, @NonNull ImageView imageView, String url, int maxSize,
                                 int radius, @Nullable RequestListener listener) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (maxSize > 0) {
            request = request.override(maxSize);
        }
        if (radius > 0) {
            request = request.transform(new RoundedCorners(radius));
        }
        request.listener(listener).into(imageView);
    }

    @SuppressWarnings("unchecked")
    public static void loadImage(@NonNull Context context, @NonNull ImageView imageView, String url, int width,
                                 int height, @Nullable Transformation<Bitmap> transformation,
                                 @Nullable RequestListener listener) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        if (transformation != null) {
            request = request.transform(transformation);
        }
        request.listener(listener).into(imageView);
    }

    /**
     * Loads a contact or content avatar directly from its Uri; defaultDrawable shows while it loads
     * and when it fails.
     */
    public static void loadAvatar(@NonNull Context context, @NonNull ImageView imageView, @NonNull AvatarUrl avatar,
                                  int topRadius, int bottomRadius, @Nullable String signatureKey,
                                  @Nullable Drawable defaultDrawable) {
        RequestBuilder<Drawable> request = Glide.with(context).load(Uri.parse(avatar.getUrl()));
        shape(request, avatar, topRadius, bottomRadius, signatureKey)
                .placeholder(defaultDrawable).error(defaultDrawable).into(target(imageView, avatar));
    }

    /** Loads an avatar through AvatarModelLoader (its picture, or its drawn initials). */
    @SuppressWarnings("unchecked")
    public static void loadAvatar(@NonNull Context context, @NonNull ImageView imageView, @NonNull AvatarUrl avatar,
                                  int topRadius, int bottomRadius, @Nullable String signatureKey,
                                  @Nullable Drawable placeholder, @Nullable Drawable errorDrawable,
                                  @Nullable RequestListener listener) {
        RequestBuilder<Drawable> request = Glide.with(context).load(avatar);
        shape(request, avatar, topRadius, bottomRadius, signatureKey)
                .placeholder(placeholder).error(errorDrawable).listener(listener).into(target(imageView, avatar));
    }

    /** Sized to the avatar's maxSize; radii round one without params; a signature key makes a new cache entry. */
    private static RequestBuilder<Drawable> shape(RequestBuilder<Drawable> request, AvatarUrl avatar, int topRadius,
                                                  int bottomRadius, @Nullable String signatureKey) {
        if (avatar.getMaxSize() > 0) {
            request = request.override(avatar.getMaxSize());
        }
        if (avatar.getAvatarParams() == null && (topRadius > 0 || bottomRadius > 0)) {
            request = request.transform(new GranularRoundedCorners(topRadius, topRadius, bottomRadius, bottomRadius));
        }
        if (!TextUtils.isEmpty(signatureKey)) {
            request = request.signature(new ObjectKey(signatureKey));
        }
        return request;
    }

    /** Shows the loaded avatar inside a RoundedInsetDrawable shaped by the avatar's params, if any. */
    private static DrawableImageViewTarget target(ImageView imageView, AvatarUrl avatar) {
        AvatarParams params = avatar.getAvatarParams();
        return new DrawableImageViewTarget(imageView) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                super.setResource(resource == null || params == null ? resource
                        : new RoundedInsetDrawable(resource, params.getCornerRatio(), params.getBorderColor(),
                        params.isCircle(), params.getWidth(), params.getHeight(), params.getBorderWidth()));
            }
        };
    }

    /** The file Glide holds in its disk cache for model, fetching it first if needed. */
    @WorkerThread
    public static File getCachedFile(@NonNull Context context, Object model)
            throws ExecutionException, InterruptedException {
        return Glide.with(context).downloadOnly().load(model).submit().get();
    }

    public static void clear(@NonNull Context context, @NonNull ImageView imageView) {
        Glide.with(context.getApplicationContext()).clear(imageView);
    }
}

/*
 * Glide's loader for AvatarUrl. An avatar with a URL is fetched through Glide's own Uri loaders
 * (web, file and content addresses alike; a bare path is a file). One without is drawn here: the
 * drawable resource if given, else the initials of the user name on a colour picked from the sign
 * (or the name), darker in night mode. With neither, the load fails and the view shows the error
 * drawable.
 */
package us.zoom.libtools.avatar;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Locale;

/**
 * Glide calls buildLoadData for each AvatarUrl. A URL hands the load to the Uri loader taken from
 * Glide's registry; otherwise DrawnAvatarFetcher paints a square bitmap and streams it as PNG.
 * handles accepts every model, so each avatar takes one of these two paths. The user name is
 * checked before the resource, so an avatar that has both shows initials.
 */
public class AvatarModelLoader implements ModelLoader<AvatarUrl, InputStream> {

    /**
     * Side in pixels of a drawn avatar whose model gives no positive max size.
     */
    private static final int DEFAULT_SIZE = 128;
    private static final int[] DAY_COLORS = {0xFF2D8CFF, 0xFF14A38B, 0xFFF5A623, 0xFFD0021B, 0xFF7B61FF, 0xFF5C6BC0};
    private static final int[] NIGHT_COLORS = {0xFF1A5299, 0xFF0C6253, 0xFF936315, 0xFF7D0110, 0xFF4A3A99, 0xFF374073};

    private final Context context;
    private final ModelLoader<Uri, InputStream> uriLoader;

    AvatarModelLoader(Context context, ModelLoader<Uri, InputStream> uriLoader) {
        this.context = context;
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull AvatarUrl model, int width, int height, @NonNull Options options) {
        String url = model.getUrl();
        if (!TextUtils.isEmpty(url)) {
            Uri uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
            return uriLoader.buildLoadData(uri, width, height, options);
        }
        // Drawn avatars are cached with the model itself as the key, so equal models reuse the
        // same drawn result.
        return new LoadData<>(new ObjectKey(model), new DrawnAvatarFetcher(context, model));
    }

    @Override
    public boolean handles(@NonNull AvatarUrl model) {
        return true;
    }

    /** Registered by ZmAppGlideModule for AvatarUrl models. */
    public static class Factory implements ModelLoaderFactory<AvatarUrl, InputStream> {
        private final Context context;

        public Factory(Context context) {
            // Keeps the application context, so the factory, which lives on in Glide's registry,
            // holds no Activity.
            this.context = context.getApplicationContext();
        }

        @NonNull
        @Override
        public ModelLoader<AvatarUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // URL avatars are passed to whatever Uri-to-InputStream loaders Glide has registered.
            return new AvatarModelLoader(context, multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    /** Draws an avatar that has no picture, as a PNG stream. */
    static class DrawnAvatarFetcher implements DataFetcher<InputStream> {
        private final Context context;
        private final AvatarUrl model;

        DrawnAvatarFetcher(Context context, AvatarUrl model) {
            this.context = context;
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            // For example, a max size of 0 gives a 128-pixel square, and 48 gives 48.
            int size = model.getMaxSize() > 0 ? model.getMaxSize() : DEFAULT_SIZE;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            String name = model.getUserName();
            if (!TextUtils.isEmpty(name)) {
                String seed = TextUtils.isEmpty(model.getSign()) ? name : model.getSign();
                // Only the UI_MODE_NIGHT_YES bit of the stored mode is tested.
                boolean night = (model.getNightMode() & Configuration.UI_MODE_NIGHT_YES) != 0;
                int[] colors = night ? NIGHT_COLORS : DAY_COLORS;
                // hashCode may be negative, so the remainder runs from -5 to 5 and abs maps it to
                // 0..5: a hash of -7 gives -1, which is index 1. The sign, when present, picks the
                // colour instead of the name, so two users with the same name can differ.
                canvas.drawColor(colors[Math.abs(seed.hashCode() % colors.length)]);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                // Text is 40% of the side: 51.2 pixels at 128.
                paint.setTextSize(size * 0.4f);
                paint.setTextAlign(Paint.Align.CENTER);
                // ascent is negative, so subtracting the mean of descent and ascent moves the
                // baseline down and centres the glyphs vertically.
                float y = size / 2f - (paint.descent() + paint.ascent()) / 2f;
                canvas.drawText(initials(name), size / 2f, y, paint);
            } else if (model.getRes() != 0) {
                Drawable drawable = ContextCompat.getDrawable(context, model.getRes());
                if (drawable == null) {
                    // A resource id that resolves to nothing fails the load instead of sending an
                    // empty image.
                    callback.onLoadFailed(new IllegalArgumentException("no drawable " + model.getRes()));
                    return;
                }
                drawable.setBounds(0, 0, size, size);
                drawable.draw(canvas);
            } else {
                callback.onLoadFailed(new IllegalArgumentException("avatar has no url, name or resource"));
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG ignores the quality value; the whole image is in memory before Glide receives
            // the stream.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            callback.onDataReady(new ByteArrayInputStream(out.toByteArray()));
        }

        /** The first letters of the first and last words, upper-cased: "ann lee" gives "AL". */
        static String initials(String name) {
            String[] words = name.trim().split("\\s+");
            // A name of spaces only trims to an empty first word, which gives empty initials on
            // the coloured square.
            String first = words[0].isEmpty() ? "" : words[0].substring(0, 1);
            // A single word gives one letter, e.g. "ann" gives "A".
            String last = words.length > 1 ? words[words.length - 1].substring(0, 1) : "";
            return (first + last).toUpperCase(Locale.getDefault());
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data was made on the device, not fetched over the network.
            return DataSource.LOCAL;
        }
    }
}

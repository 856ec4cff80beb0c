/*
 * Keeps a map from normalized image URLs to local file paths of images that Glide has already
 * fetched, stores it in the private app file "imgcache", and sends image and avatar display
 * requests to GlideHelper. The map is swapped and updated inside the Handler built by initHandler.
 * File reads and writes, pruning of entries whose files are gone, and lookups of Glide's cached
 * file run on TaskExecutor and report back through handler messages. On startup, initHandler loads
 * the file, the loaded map triggers a pruning pass, and any change schedules a save one second
 * later. Successful loadImage calls add entries, and every displayAvatar overload ends in
 * displayAvatarInternal.
 */
package us.zoom.libtools.image;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrozo.annotate.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import us.zoom.core.helper.PathHelper;
import us.zoom.core.helper.ZmLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.avatar.AvatarParams;
import us.zoom.libtools.avatar.AvatarUrl;
import us.zoom.libtools.core.TaskExecutor;
import us.zoom.libtools.glide.GlideHelper;
import us.zoom.libtools.model.ImageLoadInfo;
import us.zoom.libtools.utils.StringUtil;
import us.zoom.libtools.utils.UrlUtils;

public class ImageLoader {
    /**
     * Created lazily by the synchronized getInstance, so callers share one handler and one map.
     */
    private static ImageLoader instance = null;
    private static final String TAG = "ImageLoader";
    /**
     * Null until initHandler runs, so initHandler must be called before any background task that
     * posts to it completes.
     */
    private Handler handler;
    /**
     * Keys are URLs after normalizeUrl and values are absolute file paths. The field is null until
     * the file loads or putCache first runs, and MSG_LOAD_FINISHED and MSG_SNAPSHOT_RESULT replace
     * it as a whole.
     */
    private HashMap<String, String> cacheMap;
    private static final int MSG_LOAD_FINISHED = 1;
    private static final int MSG_ADD_CACHE = 11;
    private static final int MSG_SNAPSHOT = 12;
    private static final int MSG_SNAPSHOT_RESULT = 13;
    private static final int MSG_SAVE_DELAYED = 15;

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 从文件中 读取cacheMap
     */
    private void initCacheFromFile() {
        // Deserializes on a background thread and hands the map back through MSG_LOAD_FINISHED. A
        // missing or unreadable file is only logged and leaves cacheMap unchanged.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Context context = ZmBaseApplication.getAppContext();

                if (context == null) {
                    return;
                }

                try (FileInputStream fis = context.openFileInput("imgcache");
                     ObjectInputStream ois = new ObjectInputStream(fis)
                ) {
                    HashMap<String, String> cacheMap = (HashMap<String, String>) ois.readObject();
                    // When nothing is posted, the pruning snapshot that MSG_LOAD_FINISHED would
                    // start never runs.
                    if (cacheMap == null) return;
                    Message msg = handler.obtainMessage(MSG_LOAD_FINISHED);
                    msg.obj = cacheMap;
                    msg.sendToTarget();
                } catch (Exception e) {
                    ZmLog.error(TAG, "initCacheFromFile, IOException", e);
                }
            }
        });
    }

    /**
     * Copies the map on the calling thread so the writer thread serializes a fixed view. A null or
     * empty map writes nothing, so an existing file is never replaced with an empty one.
     */
    private void updateCache2File() {
        if (cacheMap != null && !cacheMap.isEmpty()) {
            final HashMap<String, String> snapshot = new HashMap<>(cacheMap);

            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (snapshot.isEmpty()) return;
                    Context context = ZmBaseApplication.getAppContext();
                    if (context == null) {
                        return;
                    }

                    // MODE_PRIVATE replaces the file's previous contents on every save.
                    try (FileOutputStream fos = context.openFileOutput("imgcache", Context.MODE_PRIVATE);
                         ObjectOutputStream oos = new ObjectOutputStream(fos)
                    ) {
                        oos.writeObject(snapshot);
                        oos.flush();
                    } catch (Exception e) {
                        ZmLog.error(TAG, "updateCache2File, Exception", e);
                    }
                }
            });
        }
    }

    /**
     * Does not check that the file exists; requestToCache does that itself. Returns null for an
     * empty URL, an unloaded map, or a URL with no entry.
     */
    public File getCacheFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if ((cacheMap == null)) {
            return null;
        }
        String cachePath = getCachedPath(url);
        if (TextUtils.isEmpty(cachePath)) {
            return null;
        }

        return new File(cachePath);
    }

    public void initHandler() {
        // A Handler built without a Looper argument binds to the calling thread's Looper, so
        // initHandler must run on a thread that has one.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                ZmLog.info(TAG, "msg:" + msg.what);
                switch (msg.what) {
                    // The loaded map replaces the in-memory map as a whole, and then a snapshot
                    // pass drops entries whose files no longer exist.
                    case MSG_LOAD_FINISHED:
                        Object cacheMapSerializable = msg.obj;
                        if (cacheMapSerializable != null) {
                            cacheMap = (HashMap<String, String>) cacheMapSerializable;
                        }
                        ImageLoader.this.handler.sendEmptyMessage(MSG_SNAPSHOT);
                        break;
                    case MSG_ADD_CACHE:
                        String[] params = (String[]) msg.obj;

                        // The payload is {url, path} as built in requestToCache, and both parts
                        // must be non-empty.
                        if (params != null && params.length == 2 && !TextUtils.isEmpty(params[0]) && !TextUtils.isEmpty(params[1])) {
                            String cacheFilePath = getCachedPath(params[0]);

                            // A repeat of the same URL and path is ignored, so only a new or
                            // changed path schedules a save.
                            if (TextUtils.isEmpty(cacheFilePath) || !Objects.equals(params[1], cacheFilePath)) {
                                ZmLog.info(TAG, "add cache:" + params[0] + ", " + params[1]);
                                putCache(params[0], params[1]);
                                // Debounces saves by cancelling the pending save and rescheduling
                                // it 1000 ms out. For example, three adds 300 ms apart give one
                                // write about 1 s after the last add.
                                ImageLoader.this.handler.removeMessages(MSG_SAVE_DELAYED);
                                ImageLoader.this.handler.sendEmptyMessageDelayed(MSG_SAVE_DELAYED, 1000);
                            }
                        }

                        break;
                    case MSG_SNAPSHOT:
                        sendCacheSnapshot();
                        break;
                    // sendCacheSnapshot sets obj only when at least one entry was dropped, so an
                    // unchanged map triggers neither a replacement nor a save.
                    case MSG_SNAPSHOT_RESULT:
                        Object snapshot = msg.obj;

                        if (snapshot != null) {
                            cacheMap = (HashMap<String, String>) snapshot;
                            ImageLoader.this.handler.removeMessages(MSG_SAVE_DELAYED);
                            ImageLoader.this.handler.sendEmptyMessageDelayed(MSG_SAVE_DELAYED, 1000);
                        }
                        break;
                    case MSG_SAVE_DELAYED:
                        // Clears any duplicate save queued at the same time, so one message gives
                        // one write.
                        ImageLoader.this.handler.removeMessages(MSG_SAVE_DELAYED);
                        updateCache2File();
                        break;
                }

            }
        };
        initCacheFromFile();
    }

    /**
     * Looks up by the normalized key, so a server-relative path and its server-prefixed form map
     * to the same entry.
     */
    public String getCachedPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (cacheMap == null) {
            return null;
        }

        return cacheMap.get(normalizeUrl(url));
    }

    /**
     * If the recorded file still exists, nothing is done. Otherwise GlideHelper is asked on a
     * background thread for the file Glide holds for the model, and {key, path} is posted as
     * MSG_ADD_CACHE.
     */
    private void requestToCache(Object model) {
        String key = toKey(model);
        // The key is model.toString(). Callers pass an already normalized URL string, and
        // getCacheFile normalizes it again.
        File file = getCacheFile(key);

        if (file != null && file.exists()) {
            ZmLog.info(TAG, "requestToCache, file exist:" + key + "," + file.getAbsolutePath());
            return;
        }

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Context context = ZmBaseApplication.getAppContext();
                if (context == null) {
                    return;
                }

                try {
                    File file = GlideHelper.getCachedFile(context, model);
                    // Without a file on disk, no entry is recorded for this model.
                    if (file == null || !file.exists()) {
                        return;
                    }
                    ZmLog.info(TAG, "ZMGlideUtil.getCachedFile:" + toKey(model) + "," + file.getAbsolutePath());
                    Message msg = ImageLoader.this.handler.obtainMessage(MSG_ADD_CACHE);
                    msg.obj = new String[]{toKey(model), file.getAbsolutePath()};
                    msg.sendToTarget();
                } catch (ExecutionException e) {
                    ZmLog.error(TAG, "requestToCache, ExecutionException", e);
                } catch (InterruptedException e) {
                    ZmLog.error(TAG, "requestToCache, InterruptedException", e);
                }
            }
        });
    }

    /**
     * Creates the map on first use. Only the key is normalized; the value is stored as given.
     */
    public void putCache(String key, String value) {
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
        }
        cacheMap.put(normalizeUrl(key), value);
    }

    /**
     * Builds AvatarParams only when the corner setting is enabled, using the ImageLoadInfo width and
     * height as the maximum size. With a URL, it uses the URL overload with no signature key;
     * without one, it falls back to the name-based avatar.
     */
    public void displayImageInfo(@NonNull ImageLoadInfo loadImageInfo, int maxSize, boolean autoMirrored, int radius) {
        ZmLog.info(TAG, "displayImageInfo loadImageInfo=" + loadImageInfo.toString());
        String filePath = loadImageInfo.getPath();

        ImageLoadInfo.CornerParam avatarParams = loadImageInfo.getCornerParam();

        AvatarParams params = null;

        if (avatarParams != null && avatarParams.isRounded()) {
            params = new AvatarParams(avatarParams.getCornerRatio(), avatarParams.getBorderColor(), avatarParams.isCircle(), loadImageInfo.getWidth(), loadImageInfo.getHeight(), avatarParams.getBorderSize());
        }

        if (!StringUtil.isEmptyOrNull(filePath)) {
            displayAvatar(loadImageInfo.getImageView(), loadImageInfo.getPath(), loadImageInfo.getName(), loadImageInfo.getBgSeekColor(), params, loadImageInfo.getImageView().getDrawable(), null, maxSize, autoMirrored, radius);
        } else {
            // no url: show the default image when there is no name either
            if (StringUtil.isEmptyOrNull(loadImageInfo.getName())) {
                // -1 marks that no default resource was given.
                int defaultImgResID = loadImageInfo.getDefaultIcon();

                if (defaultImgResID != -1) {
                    loadImageInfo.getImageView().setImageResource(defaultImgResID);
                }
            }
            // getDrawable is read after setImageResource, so any default image just set becomes
            // the placeholder drawable for the name-based avatar.
            displayAvatar(loadImageInfo.getImageView(), loadImageInfo.getName(), loadImageInfo.getBgSeekColor(), params, loadImageInfo.getImageView().getDrawable(), maxSize, autoMirrored, radius);
        }
    }


    private String toKey(Object model) {
        return model != null ? model.toString() : null;
    }

    /**
     * Runs the file checks on a background thread over a copy. For example, 10 entries with 2
     * missing files give an 8-entry temp map that is posted as obj. With no file missing, obj
     * stays null.
     */
    private void sendCacheSnapshot() {
        if (cacheMap != null && !cacheMap.isEmpty()) {
            final HashMap<String, String> snapshot = new HashMap<>(cacheMap);

            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Message msg = ImageLoader.this.handler.obtainMessage(MSG_SNAPSHOT_RESULT);
                    HashMap<String, String> temp = new HashMap<>(snapshot.size());

                    for (Map.Entry<String, String> entry : snapshot.entrySet()) {
                        String filePath = entry.getValue();

                        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExist(filePath)) {
                            continue;
                        }

                        temp.put(entry.getKey(), entry.getValue());
                    }
                    if (temp.size() < snapshot.size()) {
                        msg.obj = temp;
                    }
                    msg.sendToTarget();
                }
            });
        }
    }

    /**
     * Clears any Glide request and resource tied to this view.
     */
    public void cancelLoad(ImageView imageView) {
        if (imageView == null) return;

        GlideHelper.clear(imageView.getContext(), imageView);
    }

    /**
     * After a successful load, records Glide's cached file for the normalized URL. Both listener
     * methods return false, so Glide still applies the result or its failure handling itself.
     */
    public void loadImage(ImageView imageview, String url, int maxSize, int radius) {
        if (imageview == null || TextUtils.isEmpty(url)) {
            return;
        }

        GlideHelper.loadImage(imageview.getContext(), imageview,
                normalizeUrl(url), maxSize, radius, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model1, Target target, DataSource dataSource, boolean b) {
                        requestToCache(normalizeUrl(url));

                        return false;
                    }
                });
    }

    /**
     * Same flow as the radius variant, but maxSize is passed for both width and height along with
     * the caller's transformation.
     */
    public void loadImage(ImageView imageview, String url, int maxSize, Transformation<Bitmap> trans) {
        if (imageview == null || TextUtils.isEmpty(url)) {
            return;
        }

        GlideHelper.loadImage(imageview.getContext(), imageview, normalizeUrl(url),
                maxSize, maxSize, trans, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model1, Target target, DataSource dataSource, boolean b) {
                        requestToCache(normalizeUrl(url));

                        return false;
                    }
                });
    }

    /**
     * Forwards with res 0, so the image comes from the URL or the user name.
     */
    public void displayAvatar(ImageView imageview, String url, String userName, String sign, AvatarParams avatarParams, Drawable defaultDrawable, String signatureKey, int maxSize, boolean autoMirrored, int radius) {
        displayAvatar(imageview, url, userName, sign, avatarParams, defaultDrawable, 0, signatureKey, maxSize, autoMirrored, radius);
    }

    /**
     * Resource-only avatar. The chain places res in the slot displayAvatarInternal names radius,
     * so a non-zero res lets it pass the early-return check.
     */
    public void displayAvatar(ImageView imageview, int res, String sign, AvatarParams params, Drawable defaultDrawable, int maxSize, boolean autoMirrored, int radius) {
        displayAvatar(imageview, null, null, sign, params, defaultDrawable, res, null, maxSize, autoMirrored, radius);
    }

    /**
     * Name-only avatar, with no URL, resource or signature key.
     */
    public void displayAvatar(ImageView imageview, String userName, String sign, AvatarParams avatarParams, Drawable defaultDrawable, int maxSize, boolean autoMirrored, int radius) {
        displayAvatar(imageview, null, userName, sign, avatarParams, defaultDrawable, 0, null, maxSize, autoMirrored, radius);
    }


    /**
     * Passes 0 as res and the caller's res in the radius position of displayAvatarInternal.
     */
    public void displayAvatar(ImageView imageview, String url, String userName, String sign, AvatarParams avatarParams, Drawable defaultDrawable, int res, String signatureKey, int maxSize, boolean autoMirrored, int radius) {
        displayAvatarInternal(imageview, url, userName, sign, 0, avatarParams, defaultDrawable, res, signatureKey, maxSize, autoMirrored, radius);
    }

    /**
     * An empty URL becomes "". A string starting with "/" that is not an existing local file is
     * treated as server-relative. For example, "/p/a.png" with server value S becomes S +
     * "/p/a.png". Other strings are returned unchanged and untrimmed.
     */
    private String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (url.trim().startsWith("/") && !FileUtils.isFileExist(url)) {
            String server = PathHelper.getServerUrl();

            if (!StringUtil.isEmptyOrNull(server)) {
                url = server + url.trim();
            }
        }

        return url;
    }

    /**
     * Forwards with radius 0, so the avatar needs a user name to pass the early-return check.
     */
    public void displayAvatar(ImageView imageview, String userName, int res, AvatarParams avatarParams, Drawable defaultDrawable, int maxSize, boolean autoMirrored, int radius) {
        displayAvatar(imageview, null, userName, res, avatarParams, defaultDrawable, 0, null, maxSize, autoMirrored, radius);
    }

    /**
     * URL-or-name avatar with a resource and signature key, with radius fixed at 0.
     */
    public void displayAvatar(ImageView imageview, String url, String userName, int res, AvatarParams avatarParams, Drawable defaultDrawable, String signatureKey, int maxSize, boolean autoMirrored, int radius) {
        displayAvatar(imageview, url, userName, res, avatarParams, defaultDrawable, 0, signatureKey, maxSize, autoMirrored, radius);
    }

    /**
     * With no URL or name, only a non-zero radius keeps this call from returning early.
     */
    public void displayAvatar(ImageView imageview, int radius, int res, AvatarParams avatarParams, Drawable defaultDrawable, int maxSize, boolean autoMirrored, int radiusPx) {
        displayAvatar(imageview, null, null, res, avatarParams, defaultDrawable, radius, null, maxSize, autoMirrored, radiusPx);
    }

    /**
     * Unlike the sign overloads, res and radius reach displayAvatarInternal in their own named
     * slots.
     */
    public void displayAvatar(ImageView imageview, String url, String userName, int res, AvatarParams avatarParams, Drawable defaultDrawable, int radius, String signatureKey, int maxSize, boolean autoMirrored, int radiusPx) {
        displayAvatarInternal(imageview, url, userName, null, res, avatarParams, defaultDrawable, radius, signatureKey, maxSize, autoMirrored, radiusPx);
    }

    /**
     * Loads contact and content URIs through plain Glide when allowed, everything else
     * through the custom avatar fetcher.
     */
    private void displayAvatarInternal(ImageView imageview, String url, String userName, String sign, int res, AvatarParams avatarParams, Drawable defaultDrawable, int radius, String signatureKey, int maxSize, boolean autoMirrored, int radiusPx) {
        AvatarUrl ZMAvatarUrl;

        // Needs at least one of URL, user name, or non-zero radius. The res-only chains carry
        // their resource in radius.
        if (imageview == null
                || TextUtils.isEmpty(url) && TextUtils.isEmpty(userName) && radius == 0) {
            return;
        }
        // sign is non-null only from the overloads that take a sign string, and it selects the
        // AvatarUrl constructor that takes sign.
        if (sign == null) {
            ZMAvatarUrl = new AvatarUrl(
                    normalizeUrl(url), userName, res, radius, maxSize, avatarParams
            );
        } else {
            ZMAvatarUrl = new AvatarUrl(
                    normalizeUrl(url), userName, sign, radius, maxSize, avatarParams
            );
        }

        // Marks night mode only when the activity's local night mode is explicitly YES. The value
        // passed is uiMode masked with UI_MODE_NIGHT_YES, so it is either that flag or 0.
        if (imageview.getContext() instanceof AppCompatActivity) {
            int nightModeValue = ((AppCompatActivity) imageview.getContext()).getDelegate().getLocalNightMode();
            Configuration configuration = imageview.getContext().getResources().getConfiguration();

            if (nightModeValue == AppCompatDelegate.MODE_NIGHT_YES) {
                ZMAvatarUrl.setNightMode(configuration.uiMode & Configuration.UI_MODE_NIGHT_YES);
            }
        }

        ZmLog.info(TAG, "displayAvatar: ZMAvatarUrl:" + ZMAvatarUrl + ";signatureKey:" + signatureKey);

        boolean isFileContentUri = UrlUtils.isContentUri(url);

        // The contacts and content-URI check uses the raw URL rather than the normalized one. Such
        // URIs take the plain path only when autoMirrored is true.
        if (!TextUtils.isEmpty(url) && (url.contains("content://com.android.contacts/contacts/") || isFileContentUri) && autoMirrored) {
            ZmLog.info(TAG, "displayAvatar with glide to load");
            GlideHelper.loadAvatar(imageview.getContext(), imageview, ZMAvatarUrl, radiusPx, radiusPx,
                    signatureKey, defaultDrawable);
        } else {
            ZmLog.info(TAG, "displayAvatar with custom glide fetcher to load");
            // defaultDrawable is passed in two argument positions, and both listener methods
            // return false, leaving Glide's default handling in place.
            GlideHelper.loadAvatar(imageview.getContext(), imageview, ZMAvatarUrl, radiusPx, radiusPx,
                    signatureKey, defaultDrawable, defaultDrawable, new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model1, Target target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    });
        }

    }
}

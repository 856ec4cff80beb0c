/*
 * Wraps Android media APIs to pull single frames, thumbnails, track presence and duration out of
 * video files. The frame and thumbnail getters return a Bitmap or null. The save helpers hand that
 * bitmap to ZmBitmapUtils and then recycle it, so the caller never holds it. Each
 * MediaMetadataRetriever is created per call and released in a finally block, so no retriever is
 * shared between calls. Failures are swallowed and reported as false, null or zero rather than
 * thrown.
 */
package us.zoom.zmsg.mediaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmBitmapUtils;

public class MediaUtils {

    /**
     * Log tag used only by the thumbnail failure path.
     */
    private static final String TAG = "ZMMediaUtils";

    /**
     * 从视频文件中获取一帧视频帧，然后保存到图片文件
     */
    public static boolean saveFrameToFile(@NonNull String videoPath, @NonNull String filePath, int quality) {
        // Uses the retriever's default frame. A null here covers both an unreadable file and a
        // failed extraction, and in that case no file is written.
        Bitmap bitmap = getVideoFrame(videoPath);
        if (bitmap == null) {
            return false;
        }

        boolean saveResult = ZmBitmapUtils.saveBitmapToFile(bitmap, filePath, quality);

        // The bitmap is recycled after saving whether or not the save succeeded, so it must not be
        // reused past this point.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return saveResult;
    }

    public static boolean hasVideoTrack(@NonNull String videoPath) {
        // An empty or null path returns before any retriever is created.
        if (StringUtils.isEmptyOrNull(videoPath)) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            // Only an exact "yes" counts. A missing key gives null, which yields false like any
            // other value.
            return StringUtils.isSameString("yes", hasVideo);
        } catch (Exception e) {
            // Any failure in setDataSource or extraction, such as a missing or unsupported file,
            // is reported as no video track.
            return false;
        } finally {
            // Release sits in finally so the retriever is freed on every path, including the
            // return inside try.
            try {
                retriever.release();
            } catch (IOException e) {
                // do nothing
            }
        }
    }

    public static boolean saveVideoThumbnail(@NonNull String videoPath, @NonNull String thumbPath, int w, int h, int quality) {
        // Scaling to w by h happens in createVideoThumbnail. A null result, from a missing file or
        // a decode failure, means nothing is saved.
        Bitmap bitmap = createVideoThumbnail(videoPath, w, h);
        if (bitmap == null) {
            return false;
        }
        boolean saveResult = ZmBitmapUtils.saveBitmapToFile(bitmap, thumbPath, quality);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return saveResult;
    }

    /**
     * 从视频文件中获取一帧视频帧并返回
     *
     * @param videoPath 视频路径
     * @return 视频帧对应的 Bitmap
     */
    @Nullable
    public static Bitmap getVideoFrame(@NonNull String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // With no time argument the retriever picks a representative frame on its own. The
            // value is computed before finally runs, so release happens after extraction.
            return retriever.getFrameAtTime();

        } catch (Exception e) {

        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // do nothing
            }
        }
        // Reached only when setDataSource or frame extraction threw.
        return null;
    }

    /**
     * 从视频文件中获取指定时间点的视频帧并返回
     * 单位为微秒
     *
     * @param videoPath 视频路径
     * @param timeUs    指定时间点
     * @return 视频帧对应的 Bitmap
     */
    @Nullable
    public static Bitmap getVideoFrameAtTime(@NonNull String videoPath, long timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // timeUs is in microseconds, so 2 seconds is 2000000. This overload returns a sync
            // frame near that time, which may not be the exact frame.
            return retriever.getFrameAtTime(timeUs);

        } catch (Exception e) {

        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // do nothing
            }
        }
        return null;
    }

    public static Bitmap createVideoThumbnail(String filepath, int w, int h) {
        File file = new File(filepath);
        // A path that does not name an existing file returns null before any decoding.
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // From Android Q the file-based overload decodes straight to the requested size.
            // Earlier versions first build a MINI_KIND thumbnail and then center-crop it to w by
            // h.
            if (ZmOsUtils.isAtLeastQ()) {
                bitmap = ThumbnailUtils.createVideoThumbnail(file, new Size(w, h), null);
            } else {
                bitmap = ThumbnailUtils.createVideoThumbnail(filepath, MediaStore.Images.Thumbnails.MINI_KIND);
                if (bitmap != null) {
                    // OPTIONS_RECYCLE_INPUT recycles the intermediate MINI_KIND bitmap, so only
                    // the cropped result is kept.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, w, h, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                }
            }
        } catch (IOException e) {
            // Only the Q overload declares IOException. The failure is logged and the bitmap stays
            // null.
            LogHelper.e(TAG, e, "getVideoThumbnail, ThumbnailUtils.createVideoThumbnail failed!");
        }

        return bitmap;
    }

    /**
     * 获取视频时长
     *
     * @param videoUri 视频路径
     * @return 时长,如果小于等于0则表示失败
     */
    public static long getVideoDuration(@NonNull Uri videoUri) {
        // Stays 0 when the duration key is absent or any step throws.
        long duration = 0;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The application context lets a content Uri be resolved without the caller passing a
            // context.
            Context context = ZmBaseApplication.getAppContext();
            retriever.setDataSource(context, videoUri);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!StringUtils.isEmptyOrNull(durationStr)) {
                // The duration metadata is a millisecond count as text, so "65000" gives 65000 for
                // a 65-second clip.
                duration = Integer.parseInt(durationStr);
            }
        } catch (Exception e) {

        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // do nothing
            }
        }

        return duration;
    }
}

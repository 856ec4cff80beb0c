/*
 * Supplies ViewPager pages, one full-size view per PhotoInfo, each inflated on demand and removed
 * when the pager destroys it. For each path it decides among a GIF view, a Glide-loaded image and
 * an image with a play button for video, based on the URI scheme and MIME type. Image taps go to
 * the OnItemClickListener, and the play button opens the media player with the original path.
 * getItemPosition always returns POSITION_NONE, so every page is rebuilt after
 * notifyDataSetChanged.
 */
package us.zoom.zmsg.photopicker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.belrozo.videobox.view.ZMGifView;

import java.io.File;
import java.util.List;

import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmBitmapUtils;
import us.zoom.libtools.utils.ZmFileUtils;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.mediaplayer.ZMMediaPlayerActivity;
import us.zoom.zmsg.msgapp.MessageApp;

public class PhotoPagerAdapter extends PagerAdapter {

    private final RequestManager glideManager;
    private final List<PhotoInfo> photos;
    private final OnItemClickListener itemClickListener;

    private final MessageApp host;

    public PhotoPagerAdapter(RequestManager glideManager, List<PhotoInfo> paths, OnItemClickListener listener, MessageApp host) {
        this.photos = paths;
        this.glideManager = glideManager;
        this.itemClickListener = listener;
        this.host = host;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Clearing the view after removal cancels any Glide request still loading into that page.
        glideManager.clear((ImageView) view.findViewById(R.id.viewImage));
    }

    @Override
    public int getCount() {
        // Unlike PhotoAdapter there is no null check here; the list must be non-null.
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.zm_picker_picker_item_pager, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.viewImage);
        ZMGifView mGifView = (ZMGifView) itemView.findViewById(R.id.viewGif);
        ImageView btnPlay = (ImageView) itemView.findViewById(R.id.btnPlay);
        // Hidden by default; only the video case in the image branch shows it again.
        btnPlay.setVisibility(View.GONE);
        Uri uri;
        boolean isGifPath = false;
        boolean isSupportGif = false;
        boolean isVideo = false;

        final PhotoInfo photoInfo = photos.get(position);
        // A null entry or a null path becomes an empty string, which falls through to the
        // plain-file branch.
        final String path = photoInfo != null && photoInfo.getPath() != null ? photoInfo.getPath() : "";
        // http URLs are handed to Glide as they are; no MIME lookup is done, so isVideo and
        // isSupportGif stay false.
        if (path.startsWith("http")) {
            uri = Uri.parse(path);
        } else if (path.startsWith("content:") || path.startsWith("file:")) {
            uri = Uri.parse(path);
            // For content: and file: URIs the MIME type decides both flags: image/gif sets
            // isSupportGif and a video/ prefix sets isVideo.
            String mimeType = ZmFileUtils.getMimeType(context, uri);
            isVideo = false;
            if (!StringUtils.isEmptyOrNull(mimeType)) {
                isSupportGif = "image/gif".equals(mimeType);
                isVideo = mimeType.startsWith("video/");
            }
        } else {
            // Plain paths are wrapped in a file URI; their GIF detection comes only from the check
            // below.
            uri = Uri.fromFile(new File(path));
            isVideo = ZmMimeTypeUtils.isVideoFile(path);
            isSupportGif = false;
        }

        boolean isContextValid = ZmBitmapUtils.isContextValid(context);
        // Runs for every path, so either this check or the MIME type from a content: or file: URI
        // can route the page to the GIF view.
        isGifPath = "image/gif".equals(ZmBitmapUtils.getImageMimeType(path));
        if (isContextValid) {
            if (isGifPath) {
                mGifView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                // Both GIF branches pass the raw path string to ZMGifView, not the parsed URI.
                mGifView.setGifResourse(path);
            } else if (isSupportGif) {
                mGifView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                mGifView.setGifResourse(path);
            } else {
                mGifView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                if (isVideo) {
                    btnPlay.setVisibility(View.VISIBLE);
                }
                RequestOptions requestOptions = new RequestOptions();
                // dontTransform keeps the image's own aspect, override caps decoding at 800 by 800
                // pixels, and thumbnail(0.1f) shows a 10 percent preview first.
                requestOptions.dontAnimate()
                        .dontTransform()
                        .override(800, 800)
                        .placeholder(R.drawable.zm_image_placeholder)
                        .error(R.drawable.zm_image_download_error);
                glideManager.setDefaultRequestOptions(requestOptions).load(uri).thumbnail(0.1f).into(imageView);
            }
        }

        // Only the ImageView forwards taps; a page showing the GIF view does not reach the
        // listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(v);
                }
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZMMediaPlayerActivity.launch(v.getContext(), path);
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no existing page is still valid, so removals and
        // reorders are rebuilt instead of showing stale views.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

/*
 * Binds a list of PhotoInfo paths into a horizontal strip of thumbnails loaded with Glide, marking
 * videos with a mask and a formatted duration. The adapter keeps one selected position: a click
 * updates it, notifies the PhotoActionListener and redraws every row so the highlight moves. In
 * delete mode each row gets a delete button that notifies the listener and then removes the entry
 * from the caller's list. The listener's canSelect decides both the cover overlay drawn at bind
 * time and whether a click is accepted. The thumbnail size is read in onCreateViewHolder, which
 * always runs before the first bind of a holder.
 */
package us.zoom.zmsg.photopicker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import us.zoom.core.data.FileInfo;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmAccessibilityUtils;
import us.zoom.libtools.utils.ZmBitmapUtils;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.mediaplayer.MediaUtils;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    /**
     * Stays 0 until onCreateViewHolder reads the dimension, and that always happens before any
     * bind that uses it.
     */
    private int thumbnailSize = 0;
    private final RequestManager glideManager;
    /**
     * The caller's list, held directly; a delete click removes from it, so the caller sees the
     * removal too.
     */
    private final List<PhotoInfo> photos;
    /**
     * Only STYLE_PHOTO_V2 picks the v2 layout in onCreateViewHolder; STYLE_PHOTO and any other
     * value use the classic layout.
     */
    public static final int STYLE_PHOTO_V2 = 1;

    public static final int STYLE_PHOTO = 2;

    private final PhotoActionListener listener;
    private final boolean showDelete;

    private final int layoutStyle;

    /**
     * Defaults to 0, so the first item is drawn as selected until this changes; it is only applied
     * when delete buttons are hidden.
     */
    private int selectedPosition;

    public PhotoAdapter(RequestManager rManager, List<PhotoInfo> data, boolean showDelete, PhotoActionListener listener, int layoutStyle) {
        this.photos = data;
        this.glideManager = rManager;
        this.layoutStyle = layoutStyle;
        this.listener = listener;
        this.showDelete = showDelete;
    }

    /**
     * Every row is rebound because both the old and the new selected rows need to redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int pos) {
        if (photos == null || photos.get(pos) == null)
            return;
        final PhotoInfo photoInfo = photos.get(pos);
        if (photoInfo == null) return;
        final String path = photoInfo.getPath();
        // An empty path returns before any image load or listener setup for this row.
        if (StringUtils.isEmptyOrNull(path)) return;

        boolean isVideo = false;
        View itemV = holder.photoView;
        Context c = itemV != null ? itemV.getContext() : null;
        // When the context is not valid, only the image, description and video block is skipped;
        // the cover, click and delete handling below still run.
        if (ZmBitmapUtils.isContextValid(c)) {
            // 1.load photo
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop().dontAnimate().override(thumbnailSize, thumbnailSize).placeholder(R.drawable.zm_image_placeholder)
                    .error(R.drawable.zm_image_download_error);

            // Strings with a content: or file: scheme are treated as URIs and typed through the
            // ContentResolver; anything else is a filesystem path typed by its name.
            if (path.startsWith("content:") || path.startsWith("file:")) {
                String mimeType = null;
                if (c != null) {
                    Uri uri = Uri.parse(path);
                    // With no resolver the type becomes an empty string, which the next line
                    // counts as not a video.
                    mimeType = c.getContentResolver() != null ? c.getContentResolver().getType(uri) : "";
                }
                // process VIDEO
                isVideo = !StringUtils.isEmptyOrNull(mimeType) && mimeType.startsWith("video/");
                if (glideManager != null) {
                    // thumbnail(0.2f) shows a 20 percent size preview while the full thumbnail
                    // loads.
                    glideManager.setDefaultRequestOptions(requestOptions).load(Uri.parse(path)).thumbnail(0.2f).into(holder.photoView);
                }
                // The display name is queried only when accessibility is enabled; otherwise the
                // content description is left as it was.
                if (ZmAccessibilityUtils.isAccessibilityEnabled(c)) {
                    FileInfo fileInfo = ZmMimeTypeUtils.getFileInfo(c, Uri.parse(path));
                    if (fileInfo != null) {
                        String desc = fileInfo.getDisplayName();
                        holder.photoView.setContentDescription(desc);
                    }
                }
            } else {
                isVideo = ZmMimeTypeUtils.isVideoFile(path);
                if (glideManager != null) {
                    glideManager.setDefaultRequestOptions(requestOptions).load(new File(path)).thumbnail(0.2f).into(holder.photoView);
                }
                if (c != null) {
                    String desc = ZmMimeTypeUtils.getFileDescription(c, path);
                    holder.photoView.setContentDescription(desc);
                }
            }

            if (holder.durationView != null) {
                holder.durationView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            }
            if (holder.maskView != null) {
                holder.maskView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            }
            if (isVideo) {
                Uri uri = Uri.parse(path);
                // Example: 3,725,000 ms is at least 3,600,000, so the pattern is HH:mm:ss and the
                // text reads 01:02:05; 125,000 ms uses mm:ss and reads 02:05.
                long duration = MediaUtils.getVideoDuration(uri);
                // the duration is formatted as a time of day, so it must not be shifted by the local time zone
                SimpleDateFormat durationFormat = new SimpleDateFormat(duration >= 1000L * 60L * 60L ? "HH:mm:ss" : "mm:ss", Locale.getDefault());
                durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String durationString = durationFormat.format(new Date(duration));
                if (holder.durationView != null) {
                    holder.durationView.setText(durationString);
                }
                if (c != null) {
                    // The spoken duration is in whole seconds, so 125,000 ms becomes 125.
                    String a11yDesc = c.getString(R.string.zm_accessibility_video_duration_239318, Long.valueOf(duration / 1000L));
                    if (holder.durationView != null) {
                        holder.durationView.setContentDescription(a11yDesc);
                    }
                }
            }
        }

        // Checked at bind time only to show the cover; the click handler asks again because the
        // answer may change after binding.
        boolean canItemClick = listener != null ? listener.canSelect(path, pos) : true;
        if (holder.coverView != null) {
            holder.coverView.setVisibility(!canItemClick ? View.VISIBLE : View.GONE);
        }
        // 2.set photo onclick
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's live position rather than the captured pos, which can be stale
                // after rows are removed.
                int curPos = holder.getAdapterPosition();
                boolean canItemClick = listener != null ? listener.canSelect(path, curPos) : true;
                if (!canItemClick) {
                    return;
                }
                // Set before the callback, then every row is redrawn so the highlight follows the
                // click.
                selectedPosition = curPos;
                if (listener != null) {
                    listener.onItemClicked(v, path, curPos);
                }
                notifyDataSetChanged();
            }
        });

        // 3. set photo delete
        if (showDelete) {
            if (holder.deleteView != null) {
                holder.deleteView.setVisibility(View.VISIBLE);
            }
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the list already empty there is nothing to remove, so the click is
                    // ignored.
                    if (photos.size() == 0) return;
                    int curPos = holder.getAdapterPosition();
                    if (curPos < 0 || curPos >= photos.size()) return;
                    if (listener != null) {
                        // The listener is told before removal, while the path and index still
                        // refer to an entry in the list.
                        listener.onItemDeleted(path, curPos);
                    }
                    photos.remove(curPos);
                    notifyDataSetChanged();
                }
            });
        } else {
            // 4.select current item
            boolean isSelected = selectedPosition == pos;
            holder.photoView.setSelected(isSelected);
        }
    }

    /**
     * Inflated without attaching to parent; thumbnailSize is refreshed from resources on every
     * holder creation.
     */
    @Override public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (layoutStyle == STYLE_PHOTO_V2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_picker_horizental_item_photov2, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_picker_horizental_item_photo, parent, false);
        }
        PhotoViewHolder holder = new PhotoViewHolder(itemView);
        thumbnailSize = parent.getResources().getDimensionPixelSize(R.dimen.zm_picker_bottom_photo_size);
        return holder;
    }

    @Override
    public void onViewRecycled(PhotoViewHolder holder) {
        if (holder.photoView != null && glideManager != null) {
            // Clearing cancels any pending Glide load so a recycled view never receives the image
            // meant for its previous row.
            glideManager.clear(holder.photoView);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Looks up all views once; the duration, mask and cover views may be absent from a layout, so
     * binding null-checks them.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;
        ImageView deleteView;
        private final TextView durationView;
        private final View maskView;
        View coverView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
            coverView = itemView.findViewById(R.id.cover);
            durationView = (TextView) itemView.findViewById(R.id.txtDuration);
            maskView = itemView.findViewById(R.id.mask);
        }
    }
}

/*
 * Base for grid adapters that hold media folders, the index of the folder being shown and a list
 * of selected PhotoInfo entries. Entities are matched to selections by a string key: on Android Q
 * and later the URI string when the entity has one, otherwise its file path. Toggling adds or
 * removes by that key, and lookups search the selection list in order. Subclasses provide the view
 * holders and binding.
 */
package us.zoom.zmsg.photopicker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.zmsg.photopicker.entity.MediaEntity;
import us.zoom.zmsg.photopicker.entity.MediaFolder;

public abstract class BasePhotoAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements PhotoSelection {

    protected List<MediaFolder> folders;
    protected List<PhotoInfo> selectedPhotos;
    /**
     * Must index an existing folder before getCurrentFolderItems is called; with no folders, that
     * call throws.
     */
    public int currentFolder = 0;

    public BasePhotoAdapter() {
        this.folders = new ArrayList<>();
        this.selectedPhotos = new ArrayList<>();
    }

    /**
     * Linear search over the selection list; it returns -1 for an empty path or no match.
     */
    public int indexOfPath(String path) {
        if (StringUtils.isEmptyOrNull(path)) {
            return -1;
        }
        List<PhotoInfo> photoInfos = getPhotoList();
        if (photoInfos == null) {
            return -1;
        }
        for (int i = 0; i < photoInfos.size(); i++) {
            PhotoInfo photoInfo = photoInfos.get(i);
            if (path.equals(photoInfo.getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isSelected(MediaEntity photo) {
        // Uses the same key rule as toggleSelection, so an entity counts as selected exactly when
        // it was toggled in.
        String path = ZmOsUtils.isAtLeastQ() && photo.getUri() != null ? photo.getUri().toString() : photo.getPath();
        return containsPath(path);
    }

    /**
     * Builds a PhotoInfo for every selected entity in the current folder,
     * copying size and MIME type.
     */
    public List<PhotoInfo> getSelectedPhotos() {
        List<PhotoInfo> paths = new ArrayList<>(getCurrentFolderItems().size());
        for (MediaEntity photo : getCurrentFolderItems()) {
            String path = ZmOsUtils.isAtLeastQ() && photo.getUri() != null ? photo.getUri().toString() : photo.getPath();
            if (!containsPath(path)) {
                continue;
            }
            PhotoInfo photoInfo = new PhotoInfo(path);
            photoInfo.setPhotoSize(photo.getSize());
            photoInfo.setMimeType(photo.getMimeType());
            paths.add(photoInfo);

        }
        return paths;
    }

    public List<MediaEntity> getCurrentFolderItems() {
        return folders.get(currentFolder).getMediaList();
    }

    public List<PhotoInfo> getPhotoList() {
        return selectedPhotos;
    }

    public boolean containsPath(String path) {
        if (StringUtils.isEmptyOrNull(path)) {
            return false;
        }
        List<PhotoInfo> photoInfos = getPhotoList();
        if (photoInfos == null) {
            return false;
        }
        for (PhotoInfo photoInfo : photoInfos) {
            if (path.equals(photoInfo.getPath())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void toggleSelection(MediaEntity photo) {
        // The first toggle appends a PhotoInfo with only the key set; toggling the same entity
        // again removes it by index.
        String path = ZmOsUtils.isAtLeastQ() && photo.getUri() != null ? photo.getUri().toString() : photo.getPath();
        int index = indexOfPath(path);
        if (index > -1) {
            selectedPhotos.remove(index);
        } else {
            selectedPhotos.add(new PhotoInfo(path));
        }
    }

    @Override
    public void clearSelection() {
        selectedPhotos.clear();
    }

    @Override
    public int getSelectedCount() {
        return selectedPhotos.size();
    }

    /**
     * No bounds check; an out-of-range index makes the next getCurrentFolderItems call throw.
     */
    public void setCurrentFolder(int currentFolder) {
        this.currentFolder = currentFolder;
    }
}

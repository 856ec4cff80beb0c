/*
 * Provider of IZClipsViewerService: the bridge's services table registers it at
 * /zclips-viewer/ZClipsViewerService, and ZClipsViewerServiceImplFactory makes it.
 */
package us.zoom.zclips.viewer.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.module.api.zclipsviewer.IZClipsViewerService;

public class ZClipsViewerServiceImpl implements IZClipsViewerService {

    /** The library page the viewer shows; null until one was loaded. */
    @Nullable
    private String mLibraryUrl;
    /** Pages of the clips recorded since the viewer last loaded its library, oldest first. */
    private final List<String> mNewClips = new ArrayList<>();

    @Override
    public synchronized void reloadWebView(String htmlUrl) {
        mLibraryUrl = htmlUrl;
        mNewClips.clear();
    }

    @Override
    public synchronized void notifyZClipsRecordingSuccess(String htmlUrl) {
        mNewClips.add(htmlUrl);
    }

}

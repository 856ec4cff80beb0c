/*
 * Provider of IZClipsService: the bridge's services table registers it at /zclips/ZClipsService,
 * and ZClipsServiceFactory makes it.
 */
package us.zoom.zclips.data;

import com.belrozo.videobox.VideoBoxApplication;

import java.io.File;

import us.zoom.module.api.zclips.IZClipsService;

public class ZClipsServiceImpl implements IZClipsService {

    /** The clips process's working directory (under the app's cache) holding unsaved recordings. */
    public static final String WORK_DIR = "zclips";

    @Override
    public void stopZClipsWithCleanUp(boolean cleanUp) {
        VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
        app.setZClipsProcessRunning(false);
        if (cleanUp) {
            deleteTree(new File(app.getCacheDir(), WORK_DIR));
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}

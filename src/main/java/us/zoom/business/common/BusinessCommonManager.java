/*
 * The common business layer of the app: it is ready once the app has set it up at its start, and
 * the meeting trackers send nothing before that.
 */
package us.zoom.business.common;

import androidx.annotation.NonNull;

public class BusinessCommonManager {

    private static final BusinessCommonManager sInstance = new BusinessCommonManager();

    private volatile boolean ready;

    @NonNull
    public static BusinessCommonManager getInstance() {
        return sInstance;
    }

    /** Called once the app's modules are set up. */
    public void init() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}

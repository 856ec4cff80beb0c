/*
 * Stands in for the meeting engine's collaboration-docs part: whether docs are available in the
 * meeting, and the docs share going on (by me as presenter, or by someone else), with its info as
 * the engine encodes it (ConfAppProtos.CollaborationDocsInfo bytes). The engine's side sets them
 * (setAvailable, onShareStarted); stopShare ends my share. Listeners hear a share start and stop.
 */
package us.zoom.docs.jni;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfDocsMgr {

    /** Hears a docs share start and stop, with the shared doc's id. */
    public interface Listener {
        void onDocsShareStarted(@NonNull String docId);

        void onDocsShareStopped(@NonNull String docId);
    }

    private static final ConfDocsMgr sInstance = new ConfDocsMgr();

    private boolean initialized;
    private boolean available;
    private boolean sharing;
    private boolean sharingByMe;
    @NonNull
    private String docId = "";
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    @NonNull
    private byte[] shareInfo = new byte[0];

    @NonNull
    public static ConfDocsMgr getInstance() {
        return sInstance;
    }

    /** The docs module of the meeting is set up; before that, docs are not available. */
    public synchronized void init() {
        initialized = true;
    }

    public synchronized void setAvailable(boolean available) {
        this.available = available;
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    /** A docs share of doc docId started; byMe says whether I present it. */
    public synchronized void onShareStarted(@NonNull String docId, boolean byMe, @NonNull byte[] info) {
        sharing = true;
        sharingByMe = byMe;
        this.docId = docId;
        shareInfo = info.clone();
        for (Listener listener : listeners) {
            listener.onDocsShareStarted(docId);
        }
    }

    public synchronized boolean isAvailable() {
        return initialized && available;
    }

    public synchronized boolean isSharing() {
        return sharing;
    }

    public synchronized boolean isSharingByMe() {
        return sharing && sharingByMe;
    }

    @NonNull
    public synchronized byte[] getShareInfo() {
        return sharing ? shareInfo.clone() : new byte[0];
    }

    /** Ends my docs share; another presenter's share goes on. */
    public synchronized void stopShare() {
        if (sharingByMe) {
            sharing = false;
            sharingByMe = false;
            shareInfo = new byte[0];
            for (Listener listener : listeners) {
                listener.onDocsShareStopped(docId);
            }
        }
    }
}

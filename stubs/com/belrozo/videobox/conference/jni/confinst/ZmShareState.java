/*
 * Stands in for the native share state of one conference instance, as the meeting engine keeps
 * it: the share status and permissions the engine reports, the share sources it knows, what the
 * app set (disabled, hidden, listening, render infos) and what the app sent (frames and bitmaps),
 * kept in memory for the share APIs to read and write.
 */
package com.belrozo.videobox.conference.jni.confinst;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZmShareState {

    /** One share source the engine knows. */
    public static class Source {
        /** The meeting-side handle of the source. */
        public long handle;
        /** The kind of content (screen, camera, whiteboard, ...), as the engine numbers it. */
        public int shareType;
        /** The source's state code (0 idle, 1 sending, 2 paused, ...). */
        public int state;
        /** Whether the source is this client's own. */
        public boolean mine;
        public boolean canAttach;
        /** Serialized TScreensParam and PresentLayoutProto; null when the engine has none. */
        @Nullable
        public byte[] screensParam;
        @Nullable
        public byte[] presentLayout;
        public boolean listening;
    }

    /** The instance's share status code; 3 means ready to share. */
    public volatile int shareStatus;
    public volatile boolean shareAuthorized;
    public volatile boolean shareAllowed;
    public volatile boolean shareMuted;
    public volatile boolean webinarShare;
    public volatile long shareFlags;
    public volatile boolean shareAvailable;
    public volatile boolean shareEnabled;
    public volatile boolean annotationStarted;
    /** Set by the app. */
    public volatile boolean shareDisabled;
    public volatile boolean shareHidden;
    /** Whether the share being sent is the camera or a whiteboard (set by the app's share-state reports). */
    public volatile boolean cameraShare;
    public volatile boolean whiteboardShare;
    /** Serialized ShareSourceBriefInfoList of the auto-subscribable sources; null while none. */
    @Nullable
    public volatile byte[] sortedSourceList;
    /** Source ids by id. */
    public final Map<Long, Source> sources = new LinkedHashMap<>();
    /** Render infos applied by the app, and those whose frame is ready. */
    public final List<Long> appliedRenderInfos = new ArrayList<>();
    public final List<Long> readyRenderInfos = new ArrayList<>();
    /** The app's share requests ("shareTo:<source>:<user>", "assign:<source>:<user>:<grab>"), oldest first. */
    public final List<String> requests = new ArrayList<>();
    /** What the app sent: the size of each raw frame (width x height) and each bitmap. */
    public final List<String> sentFrames = new ArrayList<>();
    public final List<Bitmap> sentBitmaps = new ArrayList<>();

    @Nullable
    public synchronized Source source(long shareSourceId) {
        return sources.get(shareSourceId);
    }
}

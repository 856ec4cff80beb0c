/*
 * Keeps the meeting UI state that all conference instances share (one store for the process):
 * my video's state and whether it was on before sharing, whether this user started the smart
 * recording, and the normal share source shown in the meeting view and in picture-in-picture.
 */
package com.belrozo.videobox.confapp.meeting.datahelper;

import androidx.annotation.NonNull;

import kotlin.Pair;

public class ConfMultiInstStorageManager {

    /** The state shared by all instances. */
    public static class SharedStorage {
        private volatile boolean mMyVideoStarted;
        private volatile boolean mVideoOnBeforeShare;
        private volatile boolean mSmartRecordingStartedByMySelf;
        /** Conference instance type and share source id shown (id 0: none). */
        @NonNull
        private volatile Pair<Integer, Long> mNormalShareSourceInConf = new Pair<>(1, 0L);
        @NonNull
        private volatile Pair<Integer, Long> mNormalShareSourceInPip = new Pair<>(1, 0L);

        public boolean isMyVideoStarted() {
            return mMyVideoStarted;
        }

        public void setMyVideoStarted(boolean started) {
            mMyVideoStarted = started;
        }

        public boolean isVideoOnBeforeShare() {
            return mVideoOnBeforeShare;
        }

        public void setVideoOnBeforeShare(boolean on) {
            mVideoOnBeforeShare = on;
        }

        public boolean isSmartRecordingStartedByMySelf() {
            return mSmartRecordingStartedByMySelf;
        }

        public void setSmartRecordingStartedByMySelf(boolean started) {
            mSmartRecordingStartedByMySelf = started;
        }

        @NonNull
        public Pair<Integer, Long> getNormalShareSourceInConf() {
            return mNormalShareSourceInConf;
        }

        @NonNull
        public Pair<Integer, Long> getNormalShareSourceInPip() {
            return mNormalShareSourceInPip;
        }

    }

    private static final ConfMultiInstStorageManager sInstance = new ConfMultiInstStorageManager();

    private final SharedStorage mSharedStorage = new SharedStorage();

    @NonNull
    public static ConfMultiInstStorageManager instance() {
        return sInstance;
    }

    @NonNull
    public SharedStorage getSharedStorage() {
        return mSharedStorage;
    }
}

/*
 * The annotation's status as the engine reports it: shut down, or started (by the presenter or a
 * viewer, on a native view).
 */
package com.belrozo.videobox.conference.model.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnnotateStatus {

    /** How the annotation started. */
    public static class StartInfo {
        private final boolean mPresenter;
        private final long mViewHandle;

        public StartInfo(boolean presenter, long viewHandle) {
            mPresenter = presenter;
            mViewHandle = viewHandle;
        }

        public boolean isPresenter() {
            return mPresenter;
        }

        public long getViewHandle() {
            return mViewHandle;
        }
    }

    private final boolean mShutDown;
    @Nullable
    private final StartInfo mStartInfo;

    public AnnotateStatus(boolean shutDown, @Nullable StartInfo startInfo) {
        mShutDown = shutDown;
        mStartInfo = startInfo;
    }

    public boolean isShutDown() {
        return mShutDown;
    }

    @Nullable
    public StartInfo getStartInfo() {
        return mStartInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return "AnnotateStatus{shutDown=" + mShutDown + ", started=" + (mStartInfo != null) + "}";
    }
}

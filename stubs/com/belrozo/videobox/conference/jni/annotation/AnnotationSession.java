/*
 * Stands in for the native annotation session: the snapshot of the shared content with its
 * annotations, as the engine last drew it (null before any).
 */
package com.belrozo.videobox.conference.jni.annotation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnnotationSession {

    private static final AnnotationSession sInstance = new AnnotationSession();

    @Nullable
    private volatile Bitmap mSnapshot;

    @NonNull
    public static AnnotationSession getInstance() {
        return sInstance;
    }

    @Nullable
    public Bitmap getSnapshot() {
        return mSnapshot;
    }

    public void setSnapshot(@Nullable Bitmap snapshot) {
        mSnapshot = snapshot;
    }
}

/*
 * The annotation overlay of a share: a drawing layer laid over the share's container, drawn by the
 * listener it was attached with. It runs while the engine reports the annotation started (and
 * annotation is enabled), blends drawings into the share's canvas, and saves the shared content
 * with its annotations to the device through the share.
 */
package com.belrozo.videobox.conference.ui.view.share;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.DrawViewListener;
import com.belrozo.annotate.ShareViewForAnno;
import com.belrozo.videobox.conference.model.data.WBPageEvent;
import com.belrozo.videobox.share.ShareContentView;

/**
 * Keeps the annotation overlay of one share. attachToContainer adds a full-size draw layer to the
 * container, and the listener given there draws both on that layer and on bitmaps being saved. The
 * engine's start and shut-down calls flip mStarted, which drives the layer's visibility, the share
 * content view's drawing mode and the listener's toolbar; starts are ignored while annotation is
 * disabled. Drawing bitmaps are blended into the share's canvas when one is set, and a save
 * renders the share content with the annotations on top and hands it to the share, run again once
 * the storage permission is granted.
 */
public class AnnotateView {

    /** The drawing layer: the listener draws on it. */
    private static class DrawLayer extends View {
        @Nullable
        DrawViewListener listener;

        DrawLayer(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            super.onDraw(canvas);
            if (listener != null) {
                listener.draw(canvas);
            }
        }
    }

    @Nullable
    private FrameLayout mContainer;
    @Nullable
    private DrawLayer mDrawLayer;
    @Nullable
    private DrawViewListener mListener;
    @Nullable
    private ShareContentView mShareContentView;
    @Nullable
    private ShareViewForAnno mShareViewForAnno;
    /** The share's canvas drawings are blended into (whiteboard shares); null otherwise. */
    @Nullable
    private Canvas mBlendCanvas;
    private boolean mEnabled = true;
    private boolean mStarted;
    private boolean mPresenter;
    /** The engine's view the annotation draws for; 0 while not started. */
    private long mViewHandle;
    private boolean mToolbarVisible;
    private int mFlashLightButtonHeight;
    @Nullable
    private WBPageEvent mWBPage;
    /** A save waits for the storage permission. */
    private boolean mSavePending;

    public void attachToContainer(@NonNull FrameLayout container, @NonNull Context context,
            @NonNull DrawViewListener listener) {
        // Detaches a layer left in an earlier container first, so each AnnotateView has one layer;
        // the started state survives, so the new layer shows at once if annotation is running.
        release();
        mContainer = container;
        mListener = listener;
        mDrawLayer = new DrawLayer(context);
        mDrawLayer.listener = listener;
        mDrawLayer.setVisibility(mStarted ? View.VISIBLE : View.GONE);
        container.addView(mDrawLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAnnotationEnabled(boolean enabled) {
        mEnabled = enabled;
        if (!enabled) {
            // Turning annotation off also ends a running one; turning it on again does not restart
            // it, which waits for the next onAnnotateStartedUp.
            closeAnnotate();
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void onAnnotateStartedUp(boolean isPresenter, long viewHandle) {
        if (!mEnabled) {
            return;
        }
        mStarted = true;
        mPresenter = isPresenter;
        mViewHandle = viewHandle;
        if (mDrawLayer != null) {
            mDrawLayer.setVisibility(View.VISIBLE);
        }
        if (mShareContentView != null) {
            mShareContentView.setDrawingMode(true);
        }
        if (mListener != null) {
            mListener.doShowToolbar();
        }
    }

    public void closeAnnotate() {
        // The guard means repeated closes, as from both shut-down and share stop, clear the
        // listener and hide the toolbar only once.
        if (!mStarted) {
            return;
        }
        mStarted = false;
        mViewHandle = 0;
        if (mDrawLayer != null) {
            mDrawLayer.setVisibility(View.GONE);
        }
        if (mShareContentView != null) {
            mShareContentView.setDrawingMode(false);
        }
        if (mListener != null) {
            mListener.clear();
            mListener.doHideToolbar();
        }
    }

    public void onAnnotateShutDown() {
        closeAnnotate();
    }

    /** While the annotation's toolbar shows, Back closes the annotation first. */
    public boolean isInterceptingGoBack() {
        return mStarted && mToolbarVisible;
    }

    public void onToolbarVisibilityChanged(boolean visible) {
        mToolbarVisible = visible;
        if (mShareContentView != null) {
            mShareContentView.onToolbarVisibilityChanged(visible);
        }
    }

    public void refreshLayout() {
        if (mContainer != null && mDrawLayer != null) {
            // Top padding keeps room for the flashlight button; the layer is then laid out
            // directly to the container's current size, such as 1080 by 1920, and redrawn.
            mDrawLayer.setPadding(0, mFlashLightButtonHeight, 0, 0);
            mDrawLayer.layout(0, 0, mContainer.getWidth(), mContainer.getHeight());
            mDrawLayer.invalidate();
        }
    }

    public void setFlashLightButtonHeight(int height) {
        mFlashLightButtonHeight = height;
        refreshLayout();
    }

    public void setShareContentView(@Nullable ShareContentView shareContentView) {
        mShareContentView = shareContentView;
        if (shareContentView != null) {
            shareContentView.setDrawingMode(mStarted);
        }
    }

    public void setShareViewForAnno(@Nullable ShareViewForAnno shareViewForAnno) {
        mShareViewForAnno = shareViewForAnno;
    }

    public void setBlendCanvas(@Nullable Canvas canvas) {
        mBlendCanvas = canvas;
    }

    public void onDrawingBitmap(@Nullable Bitmap bitmap) {
        // Drawing a recycled bitmap throws, so recycled or missing bitmaps are skipped; the layer
        // is redrawn in every case.
        if (mBlendCanvas != null && bitmap != null && !bitmap.isRecycled()) {
            mBlendCanvas.drawBitmap(bitmap, 0, 0, null);
        }
        if (mDrawLayer != null) {
            mDrawLayer.invalidate();
        }
    }

    public void onShareOutIdle() {
        // The toolbar counts as hidden from here on, so Back is no longer intercepted while the
        // share-out is idle.
        mToolbarVisible = false;
    }

    public void onShareOutPaused() {
        if (mDrawLayer != null) {
            // INVISIBLE hides the layer but keeps its layout, and the started state is left as it
            // is.
            mDrawLayer.setVisibility(View.INVISIBLE);
        }
    }

    public void onShareOutStopped() {
        closeAnnotate();
        if (mShareContentView != null) {
            mShareContentView.clearContent();
        }
    }

    /** Detaches the drawing layer and forgets the share. */
    public void release() {
        if (mContainer != null && mDrawLayer != null) {
            mContainer.removeView(mDrawLayer);
        }
        // Only the views, share references and canvas are forgotten; the listener, started state
        // and toolbar state are kept.
        mContainer = null;
        mDrawLayer = null;
        mShareViewForAnno = null;
        mShareContentView = null;
        mBlendCanvas = null;
    }

    public void updateWBPageNum(@NonNull WBPageEvent event) {
        mWBPage = event;
    }

    @Nullable
    public WBPageEvent getWBPage() {
        return mWBPage;
    }

    /** The user saves the shared content with its annotations to the device. */
    public void saveToDevice() {
        ShareViewForAnno share = mShareViewForAnno;
        if (share == null) {
            return;
        }
        // The share content is rendered at its own size, then the annotations are drawn on top
        // through the draw layer's listener, so without an attached layer the content is saved
        // without annotations.
        Bitmap bitmap = share.getShareContentBitmap(share.getShareContentWidth(), share.getShareContentHeight());
        if (bitmap == null) {
            return;
        }
        if (mDrawLayer != null && mDrawLayer.listener != null) {
            mDrawLayer.listener.draw(new Canvas(bitmap));
        }
        // Cleared before saving, so a save that runs also ends any wait for the permission.
        mSavePending = false;
        share.savePhotoToDeivce(bitmap, mPresenter);
    }

    public void handleRequestPermissionResult(int requestCode, @NonNull String permission, int grantResult) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            // Only the storage permission counts here: granting it runs the save at once, and
            // denying it drops the waiting save.
            mSavePending = grantResult == PackageManager.PERMISSION_GRANTED;
            if (mSavePending) {
                saveToDevice();
            }
        }
    }
}

/*
 * The base of a render extension: its priority, the unit it is attached to, and whether it shows.
 * refreshVisibility asks allowShowExtension again (and needs a host unit); the listener hears when
 * the answer changes.
 */
package us.zoom.common.render.extensions;

import androidx.annotation.Nullable;

import us.zoom.common.render.units.RenderHostUnit;

public class BaseRenderExtension implements RenderExtension {

    /** Told when an extension starts or stops showing. */
    public interface Listener {
        void onVisibilityChanged(BaseRenderExtension extension, boolean visible);
    }

    private final int mPriority;
    @Nullable
    private final Listener mListener;

    /** The unit this extension is drawn on; null while detached. */
    @Nullable
    protected RenderHostUnit mHostUnit;

    private boolean mVisible;

    public BaseRenderExtension(int priority, @Nullable Listener listener) {
        mPriority = priority;
        mListener = listener;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }

    public void attach(@Nullable RenderHostUnit hostUnit) {
        mHostUnit = hostUnit;
        refreshVisibility();
    }

    public boolean isVisible() {
        return mVisible;
    }

    /** Whether this extension may show now; subclasses add their conditions. */
    protected boolean allowShowExtension() {
        return true;
    }

    public void refreshVisibility() {
        boolean visible = mHostUnit != null && allowShowExtension();
        if (visible != mVisible) {
            mVisible = visible;
            if (mListener != null) {
                mListener.onVisibilityChanged(this, visible);
            }
        }
    }
}

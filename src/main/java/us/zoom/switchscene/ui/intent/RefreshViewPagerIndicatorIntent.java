/*
 * Refresh the view pager indicator for a reason.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;

import us.zoom.switchscene.data.RefreshViewPagerIndicatorReason;

/**
 * Carries only the reason; the indicator's page count and selected position are built by
 * ViewPagerIndicatorUseCase.getIndicatorState, not stored in this intent.
 */
public class RefreshViewPagerIndicatorIntent implements ISwitchSceneIntent {
    @NonNull
    public final RefreshViewPagerIndicatorReason reason;

    public RefreshViewPagerIndicatorIntent(@NonNull RefreshViewPagerIndicatorReason reason) {
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "RefreshViewPagerIndicatorIntent{" + "reason=" + reason + "}";
    }
}

/*
 * The user moved the view pager to the page at index indicator.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;

public class ViewPagerIndicatorChangedIntent implements ISwitchSceneIntent {
    public final int indicator;

    public ViewPagerIndicatorChangedIntent(int indicator) {
        this.indicator = indicator;
    }

    @NonNull
    @Override
    public String toString() {
        return "ViewPagerIndicatorChangedIntent{" + "indicator=" + indicator + "}";
    }
}

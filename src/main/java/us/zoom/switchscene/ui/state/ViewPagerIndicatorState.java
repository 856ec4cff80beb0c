/*
 * The view pager indicator: how many pages (principle scenes) there are and which one is selected
 * (-1: none of them).
 */
package us.zoom.switchscene.ui.state;

import androidx.annotation.NonNull;

public class ViewPagerIndicatorState {

    public final int count;
    public final int selected;

    public ViewPagerIndicatorState(int count, int selected) {
        this.count = count;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewPagerIndicatorState && ((ViewPagerIndicatorState) o).count == count
                && ((ViewPagerIndicatorState) o).selected == selected;
    }

    @Override
    public int hashCode() {
        return count * 31 + selected;
    }

    @NonNull
    @Override
    public String toString() {
        return "ViewPagerIndicatorState{count=" + count + ", selected=" + selected + "}";
    }
}

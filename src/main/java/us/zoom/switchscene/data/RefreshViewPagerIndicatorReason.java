/*
 * Why the view pager indicator is asked to refresh.
 */
package us.zoom.switchscene.data;

public enum RefreshViewPagerIndicatorReason {
    CheckGallerySceneState,
    OnVideoStatusChanged
}

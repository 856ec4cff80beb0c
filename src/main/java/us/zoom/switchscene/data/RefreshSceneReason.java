/*
 * Why the scenes are asked to refresh.
 */
package us.zoom.switchscene.data;

public enum RefreshSceneReason {
    ImmersiveModeChanged,
    OnShareViewClosed,
    OnViewPagerShowContent,
    OnUserUIEventReceived,
    OnComponionModeChanged
}

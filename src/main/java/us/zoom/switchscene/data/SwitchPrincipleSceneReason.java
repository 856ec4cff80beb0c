/*
 * Why a principle scene is switched to.
 */
package us.zoom.switchscene.data;

/**
 * Carried by SwitchPrincipleSceneIntent and kept in PrincipleSceneState.reason, where it takes
 * part in equality: the same scene switched to for two different reasons gives two unequal states.
 */
public enum SwitchPrincipleSceneReason {
    Init,
    OnConfReady,
    AttendeeControl,
    RecoverWhenCloseShareView,
    Refresh,
    ViewPagerIndicatorChanged,
    Recover,
    GallerySceneStateChanged,
    CanNotStayInGalleryScene,
    RefreshPresentingAndWatchWebinar,
    OnSignLanguageSceneCannotShow,
    SwitchBetweenMainSceneAndGalleryScene,
    RecreateViewPagerAdapter,
    SwitchedDone,
    ImmsieveTemplateReloadWhileStayInGalleryScene,
    ForceRefresh
}

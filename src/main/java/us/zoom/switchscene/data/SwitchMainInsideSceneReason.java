/*
 * Why a main inside scene is switched to.
 */
package us.zoom.switchscene.data;

public enum SwitchMainInsideSceneReason {
    OnInstanceTypeChanged,
    UpdateSwitchedScene,
    OnUserListOrRoleChanged,
    RefreshPresentingAndWatchWebinar,
    ParcticeSessionStatusChanged,
    ConfParcticeSessionChangedForAttendee,
    OnUserVideoOrderChanged,
    Refresh,
    CurrentSceneIsOutdate,
    Recover,
    OnMainSceneConfigurationChanged
}

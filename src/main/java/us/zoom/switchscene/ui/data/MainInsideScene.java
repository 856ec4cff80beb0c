/*
 * What the main scene shows: the active speaker, a spotlighted video, the proctoring viewer, a
 * webinar's "host will be back" tip or its off-air (practice session) screen.
 */
package us.zoom.switchscene.ui.data;

public enum MainInsideScene implements InsideScene {
    SpeakerScene,
    SpotlightScene,
    ProctoringModeViewerScene,
    HostWillBeBackTipScene,
    OffAirScene
}

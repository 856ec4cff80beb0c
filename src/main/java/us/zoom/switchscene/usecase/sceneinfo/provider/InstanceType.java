/*
 * Which kind of conference instance the meeting screen shows: the main meeting, a breakout room or
 * a sub-instance.
 */
package us.zoom.switchscene.usecase.sceneinfo.provider;

public enum InstanceType {
    Default,
    BreakoutRoom,
    SubInstance
}

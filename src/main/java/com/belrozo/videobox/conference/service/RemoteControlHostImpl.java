/*
 * Provider of IRemoteControlHost: the bridge's services table registers it at
 * /meeting/remotecontrol, and RemoteControlHostImplFactory makes it.
 */
package com.belrozo.videobox.conference.service;

import us.zoom.module.api.meeting.IRemoteControlHost;

public class RemoteControlHostImpl implements IRemoteControlHost {
}

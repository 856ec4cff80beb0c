/*
 * Provider of ISwitchSceneHost: the bridge's services table registers it at
 * /meeting/SwitchSceneHost, and SwitchSceneHostImplFactory makes it.
 */
package com.belrozo.videobox.conference.service;

import us.zoom.module.api.meeting.ISwitchSceneHost;

public class SwitchSceneHostImpl implements ISwitchSceneHost {
}

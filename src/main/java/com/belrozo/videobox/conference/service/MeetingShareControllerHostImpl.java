/*
 * Provider of IMeetingShareControllerHost: the bridge's services table registers it at
 * /meeting/MeetingShareControllerHost, and MeetingShareControllerHostImplFactory makes it.
 */
package com.belrozo.videobox.conference.service;

import us.zoom.module.api.meeting.IMeetingShareControllerHost;

public class MeetingShareControllerHostImpl implements IMeetingShareControllerHost {
}

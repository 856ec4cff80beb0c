/*
 * Provider of IAdvisoryMessageCenterHost: the bridge's services table registers it at
 * /meeting/AdvisoryMessageCenterHost, and AdvisoryMessageCenterHostFactory makes it.
 */
package com.belrozo.videobox.conference.service;

import us.zoom.module.api.meeting.IAdvisoryMessageCenterHost;

public class AdvisoryMessageCenterHostImpl implements IAdvisoryMessageCenterHost {
}

/*
 * Provider of IShareSourceHost: the bridge's services table registers it at
 * /meeting/ShareSourceHost, and ShareSourceHostImplFactory makes it.
 */
package com.belrozo.videobox.conference.service;

import us.zoom.module.api.meeting.IShareSourceHost;

public class ShareSourceHostImpl implements IShareSourceHost {
}

/*
 * Provider of ILauncherService: the bridge's services table registers it at
 * /exportApi/service/zmLauncherService, and VideoBoxLauncherProviderFactory makes it.
 */
package com.belrozo.videobox.provider.launcher;

import us.zoom.module.api.ILauncherService;

public class VideoBoxLauncherProvider implements ILauncherService {
}

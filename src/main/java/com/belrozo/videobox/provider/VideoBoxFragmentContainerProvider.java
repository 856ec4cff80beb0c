/*
 * Provider of BaseFragmentContainerService: the bridge's services table registers it at
 * /videobox/service/fragmentContainer, and VideoBoxFragmentContainerProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import com.belrozo.videobox.service.BaseFragmentContainerService;

public class VideoBoxFragmentContainerProvider implements BaseFragmentContainerService {
}

/*
 * Provider of SimpleActivityService: the bridge's services table registers it at
 * /videbox/service/SimpleActivityService, and SimpleActivityProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import com.belrozo.videobox.service.SimpleActivityService;

public class SimpleActivityProvider implements SimpleActivityService {
}

/*
 * Provider of ISimpleActivityCategeryService: the bridge's services table registers it at
 * /ui_common/service/simpleActivtiyCategory, and SimpleActivityCategaryProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import com.belrozo.videobox.service.ISimpleActivityCategeryService;

public class SimpleActivityCategaryProvider implements ISimpleActivityCategeryService {
}

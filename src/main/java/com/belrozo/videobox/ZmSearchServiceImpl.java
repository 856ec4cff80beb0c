/*
 * Provider of ISearchService: the bridge's services table registers it at /videbox/ISearchService,
 * and ZmSearchServiceImplFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.module.api.search.ISearchService;

public class ZmSearchServiceImpl implements ISearchService {
}

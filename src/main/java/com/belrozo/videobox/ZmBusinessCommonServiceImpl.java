/*
 * Provider of IBusinessCommonService: the bridge's services table registers it at
 * /videbox/IBusinessCommonService, and ZmBusinessCommonServiceImplFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.module.api.businesscommon.IBusinessCommonService;

public class ZmBusinessCommonServiceImpl implements IBusinessCommonService {
}

/*
 * Provider of IZmQAServiceForOld: the bridge's services table registers it at /QA/QAServiceForOld,
 * and ZmQAServiceForOldImplFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.module.api.qa.IZmQAServiceForOld;

public class ZmQAServiceForOldImpl implements IZmQAServiceForOld {
}

/*
 * Reads the current call status from the provider held by the BusinessContext singleton.
 */
package com.belrozo.videobox;

import us.zoom.business.common.BusinessContext;

public final class CallStatusHelper {
  public static int getCallStatus2() {
    return BusinessContext.getInstance().getCallStatusProvider().getCallStatus();
  }
}

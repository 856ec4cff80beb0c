/*
 * Holds one static PTChecker installed by setChecker and forwards connection queries and mainboard
 * setup to it.
 */
package com.belrozo.videobox;

import us.zoom.business.model.PTChecker;
import us.zoom.core.helper.Logger;

public class BusinessPTProxyMgr {

	private static final String TAG = "ZmBusinessPTProxyMgr";
	
	private static PTChecker mChecker = null;

	public static void setChecker(PTChecker checker) {
		mChecker = checker;
	}
	
	public static final boolean hasConfConnect() {
		Logger.log(TAG, "hasConfConnect mChecker=" + mChecker);
		if (mChecker != null) {
			return mChecker.hasConfConnect();
		}

		// No checker installed means no connection is reported.
		return false;
	}
	
	public static void checkAndInitPTMainboard() {
	    Logger.log(TAG, "checkAndInitPTMainboard mChecker=" + mChecker);
        if (mChecker != null) {
            // Silently does nothing when no checker is set.
            mChecker.checkAndInitPTMainboard();
        }
	}
}

/*
 * Keeps one static ConfChecker, installed by setChecker, and reports a conference connection by
 * asking it whether web sign-on is active.
 */
package com.belrozo.videobox;

import us.zoom.business.model.ConfChecker;
import us.zoom.core.helper.Logger;

public class BusinessConfProxyMgr {

	private static final String TAG = "ZmBusinessConfProxyMgr";
	
	private static ConfChecker mChecker = null;

	public static void setChecker(ConfChecker checker) {
		mChecker = checker;
	}
	
	public static final boolean hasConfConnect() {
		Logger.log(TAG, "hasConfConnect mChecker=" + mChecker);
		if (mChecker != null) {
			return mChecker.isWebSignedOn();
		}

		// False until setChecker installs a non-null checker; passing null resets to this.
		return false;
	}
}

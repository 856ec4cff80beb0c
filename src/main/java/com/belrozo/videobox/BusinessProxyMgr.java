/*
 * Holds one static ProxyChecker installed by setChecker and hands out the business proxies and
 * file view it creates, returning null from every getter while no checker is set.
 */
package com.belrozo.videobox;

import android.content.Context;

import us.zoom.business.model.BusinessProxy;
import us.zoom.business.model.MeetingBusinessProxy;
import us.zoom.business.model.ProxyChecker;
import us.zoom.core.helper.Logger;

public class BusinessProxyMgr {

	private static final String TAG = "ZmBusinessProxyMgr";
	
	private static ProxyChecker mChecker = null;

	public static void setChecker(ProxyChecker checker) {
		mChecker = checker;
	}
	
	public static final MeetingBusinessProxy getMeetingBusinessProxy() {
		Logger.log(TAG, "getMeetingBusinessProxy mChecker=" + mChecker);
		if (mChecker != null) {
			return mChecker.getMeetingBusinessProxy();
		}
		
		// Callers must handle null, which comes back whenever setChecker has not run or was given
		// null.
		return null;
	}

	public static final BusinessProxy getBusinessProxy() {
	    if (mChecker != null) {
	        return mChecker.getBusinessProxy();
	    }
	    
	    Logger.log(TAG, "getMeetingBusinessProxy mChecker is null");
	    return null;
	}
	
	/**
	 * Returned as Object, so callers cast to the view type they expect.
	 */
	public static final Object createZoomFileView(Context context) {
		Logger.log(TAG, "createZoomFileView mChecker=" + mChecker);
		if (mChecker != null) {
			return mChecker.createZoomFileView(context);
		}
		
		return null;
	}
}

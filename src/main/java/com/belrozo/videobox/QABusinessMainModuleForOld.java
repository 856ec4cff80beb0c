/*
 * Business module that ties the QAManagerForOld singleton to its own lifecycle, hooking it on
 * initialize and releasing it on unInitialize.
 */
package com.belrozo.videobox;

import us.zoom.business.common.BusinessModule;
import us.zoom.core.helper.Logger;
import us.zoom.core.model.ZmMainboardType;

public class QABusinessMainModuleForOld extends BusinessModule {

	private static final String TAG = "ZmQABusinessMainModuleForOld";

	protected QABusinessMainModuleForOld(ZmMainboardType type) {
		super(TAG, type);
	}

	@Override
	public void initialize() {
		Logger.log(getName(), "initialize: ");
		if (isInitialized()) {
			return;
		}

		// The isInitialized guard above keeps a repeated call from hooking twice.
		QAManagerForOld.getInstance().hook();
		
		super.initialize();
	}

	@Override
	public void unInitialize() {
		Logger.log(getName(), "unInitialize: ");
		if (!isInitialized()) {
			return;
		}

		// Release drops the manager's component and clears its initialized flag.
		QAManagerForOld.getInstance().release();
		
		super.unInitialize();
	}
}

/*
 * A business module that ties the polling manager's lifetime to the module's own: initialize
 * creates the PollingManager singleton, and unInitialize tears it down.
 */
package com.belrozo.videobox;

import us.zoom.business.common.BusinessModule;
import us.zoom.core.helper.LogHelper;
import us.zoom.core.model.ZmMainboardType;

public class PollingBusinessModule extends BusinessModule {
    private static final String MODULE_NAME = "ZmPollingBusinessModule";

    protected PollingBusinessModule(ZmMainboardType mainboardType) {
        super(MODULE_NAME, mainboardType);
    }

    @Override
    public void initialize() {
        LogHelper.log(getName(), "initialize: ");
        // These guards turn repeated initialize or unInitialize calls into no-ops, and the manager
        // is handled before the base class changes its state.
        if (!isInitialized()) {
            PollingManager.getInstance();
            super.initialize();
        }
    }

    @Override
    public void unInitialize() {
        LogHelper.log(getName(), "unInitialize: ");
        if (isInitialized()) {
            PollingManager.getInstance().unInitialize();
            super.unInitialize();
        }
    }
}

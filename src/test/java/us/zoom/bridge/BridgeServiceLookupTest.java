/*
 * Checks the module service lookup. Asking for IMainService yields a ZmMainServiceImpl, and
 * ModuleLocator and BridgeServiceLocator.getBridgeTemplate both return that same object. An
 * interface with no registration yields null from both. The service reads live state from the
 * application singleton, as the round trip of the conf-process flag shows.
 */
package us.zoom.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrozo.videobox.BridgeServiceLocator;
import com.belrozo.videobox.ModuleLocator;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZmMainServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.module.api.IMainService;

/** A service looked up by its interface comes from its factory, once; an unregistered one is null. */
@RunWith(RobolectricTestRunner.class)
public class BridgeServiceLookupTest {

    @Test
    public void serviceComesFromItsFactoryOnce() {
        IMainService service = ModuleLocator.getService(IMainService.class);
        assertTrue(service instanceof ZmMainServiceImpl);
        assertSame(service, ModuleLocator.getService(IMainService.class));
        assertSame(service, BridgeServiceLocator.getBridgeTemplate("test", "lookup", new Object[0], IMainService.class));

        VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
        assertSame(app, service.getGlobalContext());
        // The flag is set back to false afterwards, so the shared application state is unchanged
        // for later tests.
        app.setConfProcessRunning(true);
        assertTrue(service.isConfProcessRunning());
        app.setConfProcessRunning(false);
        assertFalse(service.isConfProcessRunning());
    }

    @Test
    public void unregisteredInterfaceGivesNull() {
        assertNull(ModuleLocator.getService(Runnable.class));
        assertNull(BridgeServiceLocator.getBridgeTemplate("test", "lookup", new Object[0], Runnable.class));
    }
}

/*
 * Chat model DlpAction. The services table registers its nested provider under
 * ObjectInputStreamResolveClassService.
 */
package us.zoom.zmsg.model;

import com.belrozo.videobox.ObjectInputStreamResolveClassService;

public class DlpAction {

    /**
     * Provider registered under ObjectInputStreamResolveClassService at
     * /zmsg_common/service/dlpActionResolveClass; DlpActionResolveClassProviderFactory makes it.
     */
    public static class DlpActionResolveClassProvider implements ObjectInputStreamResolveClassService {
    }
}

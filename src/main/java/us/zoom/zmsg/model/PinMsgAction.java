/*
 * Chat model PinMsgAction. The services table registers its nested provider under
 * ObjectInputStreamResolveClassService.
 */
package us.zoom.zmsg.model;

import com.belrozo.videobox.ObjectInputStreamResolveClassService;

public class PinMsgAction {

    /**
     * Provider registered under ObjectInputStreamResolveClassService at
     * /zmsg_common/service/pinActionResolveClass; PinMsgActionResolveClassProviderFactory makes it.
     */
    public static class PinMsgActionResolveClassProvider implements ObjectInputStreamResolveClassService {
    }
}

/*
 * Chat model MentionGroupAction. The services table registers its nested provider under
 * ObjectInputStreamResolveClassService.
 */
package us.zoom.zmsg.model;

import com.belrozo.videobox.ObjectInputStreamResolveClassService;

public class MentionGroupAction {

    /**
     * Provider registered under ObjectInputStreamResolveClassService at
     * /zmsg_common/service/mentionGroupActionResolveClass;
     * MentionGroupActionResolveClassProviderFactory makes it.
     */
    public static class MentionGroupActionResolveClassProvider implements ObjectInputStreamResolveClassService {
    }
}

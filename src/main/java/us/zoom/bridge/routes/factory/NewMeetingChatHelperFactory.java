/*
 * Supplies NewMeetingChatHelperImpl objects through ServiceFactory; each newInstance call
 * constructs a separate helper and the factory keeps none.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.conference.helper.NewMeetingChatHelperImpl;

import us.zoom.model.ServiceFactory;

public class NewMeetingChatHelperFactory implements ServiceFactory<NewMeetingChatHelperImpl> {

    @Override
    public NewMeetingChatHelperImpl newInstance() {
        return new NewMeetingChatHelperImpl();
    }
}

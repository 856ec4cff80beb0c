/*
 * Supplies MeetingClientShortcutControlFactory objects through ServiceFactory, constructing a new
 * one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmeetingmsg.provider.composebox.MeetingClientShortcutControlFactory;

public class MeetingClientShortcutControlFactoryFactory implements ServiceFactory<MeetingClientShortcutControlFactory> {

    @Override
    public MeetingClientShortcutControlFactory newInstance() {
        return new MeetingClientShortcutControlFactory();
    }
}

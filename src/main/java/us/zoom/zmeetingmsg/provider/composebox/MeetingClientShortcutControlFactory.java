/*
 * Provider of IClientShortcutsControlFactory: the bridge's services table registers it at
 * /zmsg/service/clientShortcutsControlFactotyForMeeting, and
 * MeetingClientShortcutControlFactoryFactory makes it.
 */
package us.zoom.zmeetingmsg.provider.composebox;

import us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory;

public class MeetingClientShortcutControlFactory implements IClientShortcutsControlFactory {
}

/*
 * Provider of IClientShortcutsControlFactory: the bridge's services table registers it at
 * /zmsg/service/clientShortcutsControlFactotyForIM, and IMClientShortcutsControlFactoryFactory
 * makes it.
 */
package us.zoom.zimmsg.provider.composebox;

import us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory;

public class IMClientShortcutsControlFactory implements IClientShortcutsControlFactory {
}

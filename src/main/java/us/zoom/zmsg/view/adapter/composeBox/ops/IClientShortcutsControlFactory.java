/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name (2 providers; a lookup by interface gets
 * the last one registered).
 */
package us.zoom.zmsg.view.adapter.composeBox.ops;

public interface IClientShortcutsControlFactory {
}

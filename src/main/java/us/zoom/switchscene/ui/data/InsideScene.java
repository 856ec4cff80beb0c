/*
 * A scene shown inside a principle scene; each principle scene has its own kind.
 */
package us.zoom.switchscene.ui.data;

public interface InsideScene {
}

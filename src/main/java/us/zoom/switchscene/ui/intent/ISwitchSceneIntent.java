/*
 * An intent sent to the scene view model: a request to switch, a report that the UI switched, or a
 * meeting event the scenes react to.
 */
package us.zoom.switchscene.ui.intent;

public interface ISwitchSceneIntent {
}

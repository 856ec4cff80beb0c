/*
 * Carries scene intents between the scene view model and the parts of the meeting screen that send
 * them; released with the view model.
 */
package us.zoom.switchscene.communicator;

public interface SceneCommunicator {

    void release();
}

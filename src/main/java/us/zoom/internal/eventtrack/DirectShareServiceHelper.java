/*
 * The SDK's direct-share service helper handed out by the pre-meeting service.
 */
package us.zoom.internal.eventtrack;

import us.zoom.sdk.IDirectShareServiceHelper;

public class DirectShareServiceHelper implements IDirectShareServiceHelper {
}

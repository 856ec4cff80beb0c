/*
 * Turns the share module's conference instance type into the meeting SDK's: 0 (none named) means
 * the current instance; other values are the same.
 */
package us.zoom.component.sdk.meetingsdk.utils;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ConfInstTypeUtils {

    public static int toInstType(int confInstanceType) {
        return confInstanceType > 0 ? confInstanceType : ConfInstManager.getInstance().getCurrentConfInstType();
    }
}

/*
 * Annotation questions about the current share: whether the share sent is a whiteboard, and
 * whether this client presents (sends the share) in the current conference instance.
 */
package com.belrozo.annotate;

import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class AnnoUtil {

    public static boolean isSharingWhiteboard() {
        ZmConfInst inst = ConfInstManager.getInstance().getCurrentConfInstance();
        return inst.isSharing() && inst.getShareState().whiteboardShare;
    }

    public static boolean isPresenter() {
        return ConfInstManager.getInstance().getCurrentConfInstance().isSharing();
    }
}

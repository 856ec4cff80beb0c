/*
 * Decides whether the in-meeting share button may be shown by running vetoes in order and
 * returning false at the first that applies: restricted mode, a missing or screen-share-disabled
 * conference context, the passed parameters, then a stored preference.
 */
package us.zoom.biz_wrraper.share.utils;

import com.belrozo.videobox.ZmRestrictionHelper;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.libtools.storage.PreferenceUtil;

public class ShareButtonUtils {
    public static boolean canShowShareButton(ConfParams confParams){
        if (ZmRestrictionHelper.isRestrictedMode()) {
            return false;
        }
        IDefaultConfContext confContext = ConfInstManager.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        } else if (confContext.isScreenShareDisabled()){
            return false;
        }
        // confParams is dereferenced with no null check, so callers must pass a non-null value
        // whenever the earlier checks let execution get this far.
        if (confParams.isShareButtonDisabled()) {
            return false;
        }
        // The preference defaults to false, so an absent key leaves the button visible.
        if ((PreferenceUtil.readBooleanValue("sdk_hide_share_button_in_meeting_toolbar", false))){
            return false;
        }
        return true;
    }
}

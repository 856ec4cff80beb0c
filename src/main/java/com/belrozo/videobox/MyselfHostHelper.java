/*
 * Answers whether the local user is displayed as host, read from the scene-instance user setting
 * of ZmCmmUserMultiHelper.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;

public final class MyselfHostHelper {
    public static boolean isMyselfHost() {
        return ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().isMySelfDisplayAsHost();
    }
}

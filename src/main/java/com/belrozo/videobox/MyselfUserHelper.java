/*
 * Returns the local user's CmmUser from the scene-instance user setting held by
 * ZmCmmUserMultiHelper, with no null handling of its own.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;

public final class MyselfUserHelper {
    public static CmmUser getMyself2() {
        return ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getMyself();
    }
}

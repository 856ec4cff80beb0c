/*
 * Keeps the sign-language scene's interpreters: who interprets is looked up again when the
 * participants or their roles change.
 */
package us.zoom.switchscene.usecase.sceneinfo;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import java.util.ArrayList;
import java.util.List;

public class SignLanguageSceneUseCase {

    /** Node ids of the hosts and co-hosts shown beside the interpreters. */
    private final List<Long> mShownUsers = new ArrayList<>();

    public void onUserListOrRoleChanged() {
        mShownUsers.clear();
        for (CmmUser user : ConfInstManager.getInstance().getDefaultUserList().getAllUsers()) {
            if (user.isHost() || user.isCoHost()) {
                mShownUsers.add(user.getNodeId());
            }
        }
    }

}

/*
 * Tells a webinar attendee, once, that they wait for the hosts to start (while no host is in the
 * meeting and the attendee is not driving). A change of the share-focus whitelist may show the tip
 * again.
 */
package us.zoom.switchscene.usecase;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import java.lang.ref.WeakReference;

import us.zoom.videomeetings.R;

public class ShareFocusUseCase {

    @Nullable
    private WeakReference<FragmentActivity> mActivity;
    private boolean mTipShown;
    private boolean mLastInDrive;

    public void attach(@NonNull FragmentActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public void checkToShowAttendeesWaitingTip(boolean inDriveScene) {
        mLastInDrive = inDriveScene;
        FragmentActivity activity = mActivity == null ? null : mActivity.get();
        if (mTipShown || inDriveScene || activity == null
                || !ConfInstManager.getInstance().getDefaultConfContext().isWebinar()) {
            return;
        }
        for (CmmUser user : ConfInstManager.getInstance().getDefaultUserList().getAllUsers()) {
            if (user.isHost() || user.isCoHost()) {
                return;
            }
        }
        mTipShown = true;
        Toast.makeText(activity, R.string.zm_meeting_attendees_waiting_tip, Toast.LENGTH_LONG).show();
    }

    public void onShareFocusWhitelistChanged() {
        mTipShown = false;
        checkToShowAttendeesWaitingTip(mLastInDrive);
    }
}

/*
 * Turns meeting events into scene intents. On joining, the drive scene is offered once while drive
 * mode is on. While the host spotlights a video, an attendee in the gallery is brought back to the
 * main scene (attendee control). Host, video-privilege and audio-source changes ask for that
 * control to be checked again at the next UI event.
 */
package us.zoom.switchscene.usecase;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.switchscene.data.SwitchPrincipleSceneReason;
import us.zoom.switchscene.ui.data.InsideScene;
import us.zoom.switchscene.ui.data.PrincipleScene;
import us.zoom.switchscene.ui.intent.ISwitchSceneIntent;
import us.zoom.switchscene.ui.intent.SwitchPrincipleSceneIntent;

public class UserIntentUseCase {

    private boolean mDriveSceneChecked;
    private boolean mAttendeeControlCheckNeeded;

    public void attach(@NonNull FragmentActivity activity) {
        mAttendeeControlCheckNeeded = true;
    }

    private static boolean isOn(ZmDefaultConfContext.Flag flag) {
        return ConfInstManager.getInstance().getDefaultConfInst().getConfContext().isOn(flag);
    }

    public boolean isDriveSceneCheckSkipped() {
        return mDriveSceneChecked;
    }

    @Nullable
    public ISwitchSceneIntent getDriveSceneIntent() {
        mDriveSceneChecked = true;
        return isOn(ZmDefaultConfContext.Flag.DRIVE_MODE)
                ? new SwitchPrincipleSceneIntent(PrincipleScene.DriveScene, SwitchPrincipleSceneReason.OnConfReady) : null;
    }

    @NonNull
    public List<ISwitchSceneIntent> getAttendeeControlIntents(@NonNull Pair<PrincipleScene, InsideScene> current) {
        List<ISwitchSceneIntent> intents = new ArrayList<>();
        if (isOn(ZmDefaultConfContext.Flag.SPOTLIGHT) && current.first == PrincipleScene.GalleryViewScene) {
            intents.add(new SwitchPrincipleSceneIntent(PrincipleScene.MainScene, SwitchPrincipleSceneReason.AttendeeControl));
        }
        return intents;
    }

    public void onHostChanged(@NonNull PrincipleScene principleScene, @NonNull InsideScene insideScene) {
        mAttendeeControlCheckNeeded = true;
    }

    public void onReceiveVideoPrivilegeChanged(@NonNull Pair<PrincipleScene, InsideScene> current) {
        mAttendeeControlCheckNeeded = true;
    }

    public void onMyAudioSourceTypeChanged(@NonNull Pair<PrincipleScene, InsideScene> current) {
        mAttendeeControlCheckNeeded = true;
    }

    /**
     * @return whether attendee control must be checked again, and an intent to follow: back to
     * the main scene when the gallery shows but its normal grid is not allowed
     */
    @NonNull
    public Pair<Boolean, ISwitchSceneIntent> onUserUIEventReceived(@NonNull PrincipleScene principleScene,
            @NonNull InsideScene insideScene, boolean isNormalGalleryAllowed) {
        boolean check = mAttendeeControlCheckNeeded;
        mAttendeeControlCheckNeeded = false;
        ISwitchSceneIntent follow = principleScene == PrincipleScene.GalleryViewScene && !isNormalGalleryAllowed
                ? new SwitchPrincipleSceneIntent(PrincipleScene.MainScene, SwitchPrincipleSceneReason.Recover) : null;
        return new Pair<>(check, follow);
    }
}

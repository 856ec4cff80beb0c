/*
 * Decides what the main scene shows. In priority order: the proctoring viewer while proctoring
 * runs; in a webinar's main instance, the off-air screen during the practice session and the "host
 * will be back" tip while no host is in the meeting; a spotlighted video; else the active speaker.
 * It also keeps whether the share is being edited or remotely controlled.
 */
package us.zoom.switchscene.usecase.sceneinfo;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;

import us.zoom.switchscene.ui.data.MainInsideScene;
import us.zoom.switchscene.usecase.sceneinfo.provider.InstanceType;

public class MainInsideSceneUseCase {

    private InstanceType mInstanceType = InstanceType.Default;
    private boolean mInShareEditMode;
    private boolean mInShareRemoteControlMode;

    public void setInstanceType(@NonNull InstanceType instanceType) {
        mInstanceType = instanceType;
    }

    public boolean isMainInsideSceneValid(@NonNull MainInsideScene scene) {
        boolean webinarMain = SceneRules.isWebinar() && mInstanceType == InstanceType.Default;
        switch (scene) {
            case ProctoringModeViewerScene:
                return SceneRules.isOn(ZmDefaultConfContext.Flag.PROCTORING_MODE);
            case OffAirScene:
                return webinarMain && SceneRules.isOn(ZmDefaultConfContext.Flag.PRACTICE_SESSION);
            case HostWillBeBackTipScene:
                return webinarMain && !SceneRules.isHostPresent();
            case SpotlightScene:
                return SceneRules.isOn(ZmDefaultConfContext.Flag.SPOTLIGHT);
            default:
                return true;
        }
    }

    @NonNull
    public MainInsideScene getProperMainInsideScene() {
        MainInsideScene[] byPriority = {MainInsideScene.ProctoringModeViewerScene, MainInsideScene.OffAirScene,
                MainInsideScene.HostWillBeBackTipScene, MainInsideScene.SpotlightScene};
        for (MainInsideScene scene : byPriority) {
            if (isMainInsideSceneValid(scene)) {
                return scene;
            }
        }
        return MainInsideScene.SpeakerScene;
    }

    public boolean isInShareEditMode() {
        return mInShareEditMode;
    }

    public void setInShareEditMode(boolean inEditMode) {
        mInShareEditMode = inEditMode;
    }

    public boolean isInShareRemoteControlMode() {
        return mInShareRemoteControlMode;
    }

    public void setInShareRemoteControlMode(boolean inRemoteControl) {
        mInShareRemoteControlMode = inRemoteControl;
    }
}

/*
 * Decides the principle scenes (the view pager's pages) of the meeting screen. The pages, in
 * order: the drive scene while drive mode is on, the main scene (always), the gallery while two or
 * more people are in the meeting, and the sign-language scene while interpretation runs. The
 * proper scene is the drive scene when it exists, else the current scene if still valid, else the
 * main scene.
 */
package us.zoom.switchscene.usecase.sceneinfo;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;

import java.util.ArrayList;
import java.util.List;

import us.zoom.switchscene.ui.data.DriveInsideScene;
import us.zoom.switchscene.ui.data.GalleryInsideScene;
import us.zoom.switchscene.ui.data.InsideScene;
import us.zoom.switchscene.ui.data.MainInsideScene;
import us.zoom.switchscene.ui.data.PrincipleScene;
import us.zoom.switchscene.ui.intent.CompositeSceneIntent;
import us.zoom.switchscene.ui.intent.SwitchPrincipleSceneIntent;

public class PrincipleSceneUseCase {

    /** The pages as last computed. */
    @NonNull
    private List<PrincipleScene> mPages = computePages();

    /** The last inside scene the screen showed. */
    @Nullable
    private InsideScene mLastInsideScene;

    /** A new screen shows the pages as they are now. */
    public void attach(@NonNull FragmentActivity activity) {
        mPages = computePages();
    }

    @NonNull
    private static List<PrincipleScene> computePages() {
        List<PrincipleScene> pages = new ArrayList<>();
        if (SceneRules.isOn(ZmDefaultConfContext.Flag.DRIVE_MODE)) {
            pages.add(PrincipleScene.DriveScene);
        }
        pages.add(PrincipleScene.MainScene);
        if (SceneRules.getUserCount() >= 2) {
            pages.add(PrincipleScene.GalleryViewScene);
        }
        if (SceneRules.isOn(ZmDefaultConfContext.Flag.SIGN_LANGUAGE_INTERPRETATION)) {
            pages.add(PrincipleScene.SignLanguageScene);
        }
        return pages;
    }

    public PrincipleScene getDefaultPrincipleScene() {
        return PrincipleScene.MainScene;
    }

    public boolean isPrincipleSceneValid(@Nullable PrincipleScene scene) {
        return scene != null && computePages().contains(scene);
    }

    /** The scene to show: drive when possible, else the shown one if still valid, else main. */
    public PrincipleScene getProperPrincipleScene(boolean isCurrentValid) {
        if (isPrincipleSceneValid(PrincipleScene.DriveScene)) {
            return PrincipleScene.DriveScene;
        }
        PrincipleScene current = sceneOf(mLastInsideScene);
        return isCurrentValid && current != null ? current : getDefaultPrincipleScene();
    }

    @Nullable
    private static PrincipleScene sceneOf(@Nullable InsideScene insideScene) {
        if (insideScene == null) {
            return null;
        }
        if (insideScene instanceof MainInsideScene) {
            return PrincipleScene.MainScene;
        } else if (insideScene instanceof GalleryInsideScene) {
            return PrincipleScene.GalleryViewScene;
        } else if (insideScene instanceof DriveInsideScene) {
            return PrincipleScene.DriveScene;
        }
        return PrincipleScene.SignLanguageScene;
    }

    public void onInsideSceneChanged(@NonNull InsideScene insideScene) {
        mLastInsideScene = insideScene;
    }

    public int getPrincipleSceneCount(boolean needRefresh) {
        if (needRefresh) {
            mPages = computePages();
        }
        return mPages.size();
    }

    @Nullable
    public PrincipleScene getPrincipleSceneByPosition(int position) {
        return position >= 0 && position < mPages.size() ? mPages.get(position) : null;
    }

    /** The page index of scene; -1 when it is no page. */
    public int getPrincipleScenePosition(@Nullable PrincipleScene scene) {
        mPages = computePages();
        return mPages.indexOf(scene);
    }

    /** Tablets show no drive scene to switch to or from. */
    public boolean canSwitchSceneInTablet(@NonNull Pair<PrincipleScene, InsideScene> current) {
        return current.first != PrincipleScene.DriveScene;
    }

    public boolean canSwitchSignLanguageScene(@NonNull Pair<PrincipleScene, InsideScene> current) {
        return current.first != PrincipleScene.SignLanguageScene
                && isPrincipleSceneValid(PrincipleScene.SignLanguageScene);
    }

    public boolean canStayInGalleryScene() {
        return isPrincipleSceneValid(PrincipleScene.GalleryViewScene);
    }

    /** A composite whose principle part asks for the scene shown already keeps only its inside part. */
    public void applyCompositeIntent(@NonNull CompositeSceneIntent intent, @Nullable PrincipleScene current) {
        SwitchPrincipleSceneIntent principle = intent.getPrincipleSceneIntent();
        if (principle != null && principle.scene != null && principle.scene == current) {
            intent.clearPrincipleSceneIntent();
        }
    }
}

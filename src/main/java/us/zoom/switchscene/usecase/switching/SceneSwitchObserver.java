/*
 * Tells registered listeners about the meeting screen's scene. Each listener lives as long as its
 * lifecycle owner; a new pair is told only when it differs from the last one told. Everything is
 * dropped on release, or when the attached activity is destroyed.
 */
package us.zoom.switchscene.usecase.switching;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.switchscene.notification.SceneSwitchedListener;
import us.zoom.switchscene.ui.data.InsideScene;
import us.zoom.switchscene.ui.data.MainInsideScene;
import us.zoom.switchscene.ui.data.MainInsideSceneUiStatusChangedReason;
import us.zoom.switchscene.ui.data.PrincipleScene;

/**
 * Listeners sit in a copy-on-write list because they can be removed while a loop below is running,
 * by a lifecycle onDestroy or by release(). Each loop walks a snapshot, so removal never throws. A
 * listener registered twice is stored twice and told twice.
 */
public class SceneSwitchObserver {

    private final List<SceneSwitchedListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * This is the last pair sent to listeners. It is null before the first notify and after
     * release, so the next notify always goes out.
     */
    @Nullable
    private Pair<PrincipleScene, InsideScene> mLastScene;

    public void attach(@NonNull FragmentActivity activity) {
        // Once the screen's activity is destroyed, release drops every listener and the last
        // scene, even listeners whose own owners are still alive.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                release();
            }
        });
    }

    public void registerListener(@NonNull LifecycleOwner owner, @NonNull SceneSwitchedListener listener) {
        // An owner that is already destroyed never gets onDestroy again, so its listener could
        // never be removed; it is not added at all.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        mListeners.add(listener);
        // Each registration adds its own observer. When that owner is destroyed, one entry of the
        // listener is removed.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner o) {
                mListeners.remove(listener);
            }
        });
    }

    public void notifySceneChanged(@NonNull Pair<PrincipleScene, InsideScene> scene) {
        // Pair.equals compares both members. For example, sending (MainScene, SpeakerScene) twice
        // in a row tells listeners only once.
        if (scene.equals(mLastScene)) {
            return;
        }
        mLastScene = scene;
        for (SceneSwitchedListener listener : mListeners) {
            listener.onSceneSwitched(scene.first, scene.second);
        }
    }

    /**
     * Unlike notifySceneChanged, this has no duplicate check and does not touch mLastScene.
     */
    public void onPrincipleSceneChanging(@NonNull PrincipleScene target) {
        for (SceneSwitchedListener listener : mListeners) {
            listener.onPrincipleSceneChanging(target);
        }
    }

    public void onMainInsideSceneUiStatusChanged(@NonNull MainInsideScene scene,
            @NonNull MainInsideSceneUiStatusChangedReason reason) {
        for (SceneSwitchedListener listener : mListeners) {
            listener.onMainInsideSceneUiStatusChanged(scene, reason);
        }
    }

    /**
     * Lifecycle observers already added stay in place; their later remove finds nothing in the
     * cleared list.
     */
    public void release() {
        mListeners.clear();
        mLastScene = null;
    }
}

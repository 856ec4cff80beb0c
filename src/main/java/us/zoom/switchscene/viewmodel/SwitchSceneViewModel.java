/*
 * Tracks the scene on screen in two levels: one principle scene, plus one inside scene for each
 * kind of principle scene, each kept in its own LiveData and exposed through a
 * distinct-until-changed view. UI and meeting events arrive as intent objects through
 * sendUiIntent, which tries a fixed chain of dispatchers until one claims the intent. Handlers
 * check targets against the scene use cases, then either write new state or fall back to a
 * computed proper scene. Every state setter ends by reporting the current principle and inside
 * pair to the switch observer. A mediator recomputes the view-pager indicator whenever any scene
 * stream changes.
 */
package us.zoom.switchscene.viewmodel;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import us.zoom.core.helper.ZmLog;
import us.zoom.switchscene.communicator.SceneCommunicator;
import us.zoom.switchscene.data.MainInsideSceneSwitchedReason;
import us.zoom.switchscene.data.PrincipleSceneSwitchedReason;
import us.zoom.switchscene.data.RefreshSceneReason;
import us.zoom.switchscene.data.RefreshViewPagerIndicatorReason;
import us.zoom.switchscene.data.SwitchGalleryInsideSceneReason;
import us.zoom.switchscene.data.SwitchMainInsideSceneReason;
import us.zoom.switchscene.data.SwitchPrincipleSceneReason;
import us.zoom.switchscene.data.SceneSwitchRecord;
import us.zoom.switchscene.external.ExternalSceneCallback;
import us.zoom.switchscene.notification.SceneSwitchedListener;
import us.zoom.switchscene.ui.data.DriveInsideScene;
import us.zoom.switchscene.ui.data.GalleryInsideScene;
import us.zoom.switchscene.ui.data.InsideScene;
import us.zoom.switchscene.ui.data.MainInsideScene;
import us.zoom.switchscene.ui.data.MainInsideSceneUiStatusChangedReason;
import us.zoom.switchscene.ui.data.PrincipleScene;
import us.zoom.switchscene.ui.data.SignLanguageInsideScene;
import us.zoom.switchscene.ui.intent.CompositeSceneIntent;
import us.zoom.switchscene.ui.intent.GeneralSceneIntent;
import us.zoom.switchscene.ui.intent.GallerySceneSwitchedIntent;
import us.zoom.switchscene.ui.intent.ISwitchSceneIntent;
import us.zoom.switchscene.ui.intent.MainInsideSceneLeavedIntent;
import us.zoom.switchscene.ui.intent.MainInsideSceneSwitchedIntent;
import us.zoom.switchscene.ui.intent.PrincipleSceneSwitchedIntent;
import us.zoom.switchscene.ui.intent.RefreshSceneIntent;
import us.zoom.switchscene.ui.intent.RefreshViewPagerIndicatorIntent;
import us.zoom.switchscene.ui.intent.SignLanguageSceneSwitchedIntent;
import us.zoom.switchscene.ui.intent.SwitchGalleryInsideSceneIntent;
import us.zoom.switchscene.ui.intent.SwitchMainSceneConfigIntent;
import us.zoom.switchscene.ui.intent.SwitchPrincipleSceneIntent;
import us.zoom.switchscene.ui.intent.ShareExtraStateIntent;
import us.zoom.switchscene.ui.intent.ViewPagerIndicatorChangedIntent;
import us.zoom.switchscene.ui.state.DriveInsideSceneState;
import us.zoom.switchscene.ui.state.GalleryInsideSceneState;
import us.zoom.switchscene.ui.state.MainInsideSceneState;
import us.zoom.switchscene.ui.state.PrincipleSceneState;
import us.zoom.switchscene.ui.state.SceneState;
import us.zoom.switchscene.ui.state.SignLanguageSceneState;
import us.zoom.switchscene.ui.state.ViewPagerIndicatorState;
import us.zoom.switchscene.usecase.ShareFocusUseCase;
import us.zoom.switchscene.usecase.UserIntentUseCase;
import us.zoom.switchscene.usecase.ViewPagerIndicatorUseCase;
import us.zoom.switchscene.usecase.ViewPagerPositionUseCase;
import us.zoom.switchscene.usecase.sceneinfo.GallerySceneUseCase;
import us.zoom.switchscene.usecase.sceneinfo.MainInsideSceneUseCase;
import us.zoom.switchscene.usecase.sceneinfo.PrincipleSceneUseCase;
import us.zoom.switchscene.usecase.sceneinfo.SignLanguageSceneUseCase;
import us.zoom.switchscene.usecase.sceneinfo.provider.InstanceType;
import us.zoom.switchscene.usecase.switching.MainInsideSwitchCallback;
import us.zoom.switchscene.usecase.switching.SceneSwitchObserver;
import us.zoom.switchscene.usecase.switching.SceneSwitchUseCase;

/**
 * All use cases are injected. The constructor seeds every scene stream, so state can be read at
 * once, while the activity-bound use cases are attached later through attachActivity.
 */
public class SwitchSceneViewModel extends ViewModel {
    private static final String TAG = "SwitchSceneViewModel";

    /**
     * Decides which principle scenes are valid, their pager positions and the fallback scene; it
     * is also told of every inside-scene change through the mediator sources set up in initScenes.
     */
    @NonNull
    private final PrincipleSceneUseCase principleSceneUseCase;

    /**
     * Validates main inside scenes and computes the proper one; it also stores the share edit and
     * remote-control flags written by ShareExtraStateIntent.
     */
    @NonNull
    private final MainInsideSceneUseCase mainInsideSceneUseCase;

    @NonNull
    private final SignLanguageSceneUseCase signLanguageSceneUseCase;

    /**
     * Validates gallery inside scenes and computes the proper one, used at start, on recovery and
     * whenever the principle scene becomes gallery.
     */
    @NonNull
    private final GallerySceneUseCase gallerySceneUseCase;

    /**
     * Holds the SceneSwitchRecord read by getCurrentSceneData and the last-shown checks; it is
     * updated when a principle switch is confirmed, toggled, or recreated for sign language.
     */
    @NonNull
    private final SceneSwitchUseCase sceneSwitchUseCase;

    /**
     * Called only after a reported main inside switch passes validation again.
     */
    @NonNull
    private final MainInsideSwitchCallback mainInsideSwitchCallback;

    @NonNull
    private final ViewPagerIndicatorUseCase indicatorUseCase;

    /**
     * Receives every complete scene-pair change, the target principle scene just before it is
     * written, and main-inside UI status; it is released in onCleared.
     */
    @NonNull
    private final SceneSwitchObserver sceneSwitchObserver;

    @NonNull
    private final ShareFocusUseCase shareFocusUseCase;

    /**
     * Turns meeting events into follow-up intents (drive scene, attendee control, UI events),
     * which this class feeds back into sendUiIntent.
     */
    @NonNull
    private final UserIntentUseCase userIntentUseCase;

    /**
     * Consulted only by couldSwitchGalleryMode.
     */
    @NonNull
    private final ViewPagerPositionUseCase viewPagerPositionUseCase;

    /**
     * Raw principle state; every write goes through setPrincipleSceneState, so the announce and
     * notify steps always go with it.
     */
    @NonNull
    private final MutableLiveData<PrincipleSceneState> principleSceneState = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<DriveInsideSceneState> driveInsideSceneState = new MutableLiveData<>();

    /**
     * Raw main inside state; every write goes through setMainInsideSceneState.
     */
    @NonNull
    private final MutableLiveData<MainInsideSceneState> mainInsideSceneState = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<SignLanguageSceneState> signLanguageSceneState = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<GalleryInsideSceneState> galleryInsideSceneState = new MutableLiveData<>();

    /**
     * Fed by all five public scene streams from initScenes, and also written directly by
     * updateIndicatorState and refreshViewPagerIndicator. By LiveData rules, a mediator only
     * observes its sources while it has an active observer.
     */
    @NonNull
    private final MediatorLiveData<ViewPagerIndicatorState> indicatorState = new MediatorLiveData<>();

    /**
     * Held only so it can be released in onCleared; setExternalSource just swaps the reference.
     */
    @Nullable
    private ExternalSceneCallback externalSource;

    @Nullable
    private SceneCommunicator sceneCommunicator;

    /**
     * The public views pass a value on only when it is not equal to the previous one, so writing a
     * state equal to the current one reaches no observer, while the raw fields keep every write.
     */
    @NonNull
    public final LiveData<PrincipleSceneState> principleSceneLiveData = Transformations
            .distinctUntilChanged(principleSceneState);

    public final LiveData<DriveInsideSceneState> driveInsideSceneLiveData = Transformations
            .distinctUntilChanged(driveInsideSceneState);

    public final LiveData<MainInsideSceneState> mainInsideSceneLiveData = Transformations
            .distinctUntilChanged(mainInsideSceneState);

    public final LiveData<SignLanguageSceneState> signLanguageSceneLiveData = Transformations
            .distinctUntilChanged(signLanguageSceneState);

    public final LiveData<GalleryInsideSceneState> galleryInsideSceneLiveData = Transformations
            .distinctUntilChanged(galleryInsideSceneState);

    /**
     * Observing this is what activates indicatorState and, through it, the mediator sources added
     * in initScenes.
     */
    public final LiveData<ViewPagerIndicatorState> indicatorLiveData = Transformations
            .distinctUntilChanged(indicatorState);

    public SwitchSceneViewModel(@NonNull PrincipleSceneUseCase principleSceneUseCase,
            @NonNull MainInsideSceneUseCase mainInsideSceneUseCase,
            @NonNull SignLanguageSceneUseCase signLanguageSceneUseCase,
            @NonNull GallerySceneUseCase gallerySceneUseCase,
            @NonNull SceneSwitchUseCase sceneSwitchUseCase,
            @NonNull MainInsideSwitchCallback mainInsideSwitchCallback,
            @NonNull ViewPagerIndicatorUseCase indicatorUseCase,
            @NonNull SceneSwitchObserver sceneSwitchObserver,
            @NonNull ShareFocusUseCase shareFocusUseCase,
            @NonNull UserIntentUseCase userIntentUseCase,
            @NonNull ViewPagerPositionUseCase viewPagerPositionUseCase) {
        // Every use case must be stored before initScenes runs, because initScenes queries them
        // for the starting scenes.
        this.principleSceneUseCase = principleSceneUseCase;
        this.mainInsideSceneUseCase = mainInsideSceneUseCase;
        this.signLanguageSceneUseCase = signLanguageSceneUseCase;
        this.gallerySceneUseCase = gallerySceneUseCase;
        this.sceneSwitchUseCase = sceneSwitchUseCase;
        this.mainInsideSwitchCallback = mainInsideSwitchCallback;
        this.indicatorUseCase = indicatorUseCase;
        this.sceneSwitchObserver = sceneSwitchObserver;
        this.shareFocusUseCase = shareFocusUseCase;
        this.userIntentUseCase = userIntentUseCase;
        this.viewPagerPositionUseCase = viewPagerPositionUseCase;

        // Runs before attachActivity can be called, so the starting scenes are computed while no
        // activity is attached.
        initScenes();
    }

    @Override
    protected void onCleared() {
        // Only the switch observer and the external source and communicator held at this moment
        // are released; the references are then cleared, so later calls see null.
        sceneSwitchObserver.release();
        if (externalSource != null) {
            externalSource.release();
        }
        externalSource = null;

        if (sceneCommunicator != null) {
            sceneCommunicator.release();
        }
        sceneCommunicator = null;

        super.onCleared();
    }

    public PrincipleScene getDefaultPrincipleScene() {
        ZmLog.info(TAG, "[getDefaultPrincipleScene]");
        return principleSceneUseCase.getDefaultPrincipleScene();
    }

    /**
     * True only when the user-intent use case supplied a drive-scene intent and it was dispatched
     * here; false when the check is skipped or no intent exists.
     */
    public boolean checkSwitchDrivingSceneOnConfReady() {
        ZmLog.info(TAG, "[checkSwitchDrivingSceneOnConfReady]");
        return checkSwitchDrivingSceneOnConfReadyImpl();
    }

    public void sendUiIntent(@NonNull ISwitchSceneIntent intent) {
        ZmLog.info(TAG, "[sendUiIntent] intent:" + intent);
        // Dispatchers run in this fixed order and the first that returns true ends the call; the
        // share-extra dispatcher comes last and its result is unused. Many handlers call back into
        // this method with follow-up intents, so it is re-entered during a single dispatch.
        if (dispatchSceneStateIntent(intent)) {
            return;
        }
        if (dispatchSceneIntent(intent)) {
            return;
        }
        if (dispatchRefreshScene(intent)) {
            return;
        }
        if (dispatchIndicatorIntent(intent)) {
            return;
        }
        if (dispatchIndicatorRefresh(intent)) {
            return;
        }
        // Resolves to the ISwitchSceneIntent overload, which checks the type before calling the
        // GeneralSceneIntent overload.
        if (handleGeneralIntent(intent)) {
            return;
        }

        if (handleMainInsideLeaveIntent(intent)) {
            return;
        }

        dispatchShareExtraIntent(intent);
    }

    public boolean canSwitchSceneInTablet() {
        ZmLog.info(TAG, "[canSwitchSceneInTablet]");
        return canSwitchSceneInTabletImpl();
    }

    public boolean canSwitchSignLanguageScene() {
        ZmLog.info(TAG, "[canSwitchSignLanguageScene]");
        return canSwitchSignLanguageSceneImpl();
    }

    public PrincipleScene getPrincipleSceneByPosition(int position) {
        ZmLog.info(TAG, "[getPrincipleSceneByPosition]");
        PrincipleScene scene = principleSceneUseCase.getPrincipleSceneByPosition(position);
        ZmLog.info(TAG,
                "[getPrincipleSceneByPosition] position:" + position + ", scene:" + scene);
        return scene;
    }

    public int getPrincipleSceneCount(boolean needRefresh) {
        ZmLog.info(TAG, "[getPrincipleSceneCount]");
        // needRefresh is passed straight to the use case; this method only logs around the call.
        int count = principleSceneUseCase.getPrincipleSceneCount(needRefresh);
        ZmLog.info(TAG, "[getPrincipleSceneCount] need refresh:" + needRefresh + ", count:" + count);
        return count;
    }

    public int getPrincipleScenePosition(PrincipleScene scene) {
        ZmLog.info(TAG, "[getPrincipleScenePosition]");
        int position = principleSceneUseCase.getPrincipleScenePosition(scene);
        ZmLog.info(TAG,
                "[getPrincipleScenePosition] scene:" + scene + ", position:" + position);
        return position;
    }

    public boolean isInShareEditMode() {
        ZmLog.info(TAG, "[isInShareEditMode]");
        return mainInsideSceneUseCase.isInShareEditMode();
    }

    public boolean isInShareRemoteControlMode() {
        ZmLog.info(TAG, "[isInShareRemoteControlMode]");
        return mainInsideSceneUseCase.isInShareRemoteControlMode();
    }

    public boolean couldSwitchGalleryMode(int mode) {
        // With no complete current pair the answer is true; otherwise the position use case judges
        // the mode against the current pair.
        Pair<PrincipleScene, InsideScene> scene = getCurrentScenePair();
        if (scene == null) {
            return true;
        }

        return viewPagerPositionUseCase.couldSwitchGalleryMode(scene, mode);
    }

    public void attachActivity(@NonNull FragmentActivity activity) {
        // Only these five use cases are bound to the activity; the main, gallery, sign-language
        // and switch use cases are not.
        principleSceneUseCase.attach(activity);
        sceneSwitchObserver.attach(activity);
        shareFocusUseCase.attach(activity);
        userIntentUseCase.attach(activity);
        viewPagerPositionUseCase.attach(activity);
    }

    @Nullable
    public SceneSwitchRecord getCurrentSceneData() {
        // May lag the live state: switchPrincipleScene writes state before any switched-intent
        // updates this record.
        return sceneSwitchUseCase.getSwitchRecord();
    }

    public boolean couldShowViewPagerIndicator() {
        ZmLog.info(TAG,
                "[couldShowViewPagerIndicator]");
        boolean result = couldShowViewPagerIndicatorImpl();
        ZmLog.info(TAG,
                "[couldShowViewPagerIndicator] result:" + result);
        return result;
    }

    public boolean couldSwitchScene(PrincipleScene scene) {
        ZmLog.info(TAG,
                "[couldSwitchScene] request principle scene:" + scene);
        // Checks only principle validity; the inside scene is not considered.
        return canSwitchPrincipleScene(scene);
    }

    public boolean couldSwitchSceneInside(@Nullable PrincipleScene scene,
            @NonNull InsideScene insideScene) {
        ZmLog.info(TAG,
                "[couldSwitchScene] request principle scene:" + scene + ", insideScene:"
                        + insideScene);
        // Also requires the inside scene's type to match the principle scene, as checked in
        // couldSwitchSceneImpl.
        return couldSwitchSceneImpl(scene, insideScene);
    }

    public boolean isSceneShowing(@Nullable PrincipleScene scene,
            @NonNull InsideScene insideScene) {
        ZmLog.info(TAG,
                "[isSceneShowing] request principle scene:" + scene + ", insideScene:"
                        + insideScene);
        // False whenever either state is missing; otherwise both halves are compared by reference.
        return isExactSceneShowing(scene, insideScene);
    }

    public boolean isPrincipleSceneShowing(@Nullable PrincipleScene scene) {
        ZmLog.info(TAG,
                "[isSceneShowing] request principle scene:" + scene);
        return isPrincipleSceneShowingImpl(scene);
    }

    public boolean isLastSceneShowed(@Nullable PrincipleScene scene) {
        ZmLog.info(TAG, "[isLastSceneShowed] principle scene:" + scene);
        // Reads the switch record, not the live state, so it reflects the last principle switch
        // that was recorded.
        return isPrincipleSceneLast(scene);
    }

    @Nullable
    public Pair<PrincipleScene, InsideScene> getCurrentScene() {
        return getCurrentScenePair();
    }

    @Nullable
    public Pair<PrincipleScene, InsideScene> getCurrentScenePair() {
        // Null when the principle state is unset, or when the inside state for that principle is
        // unset. For example, while initScenes runs, a DriveScene principle gives null until the
        // drive state has been written.
        PrincipleScene scene = getCurrentPrincipleScene();
        if (scene == null) {
            return null;
        }

        InsideScene insideScene = getCurrentSceneImpl(scene);
        if (insideScene == null) {
            return null;
        }

        return new Pair<>(scene, insideScene);
    }

    public int getCurrentGalleryMode() {
        int mode = getCurrentGalleryModeImpl();
        ZmLog.info(TAG, "[getCurrentGalleryMode] mode:" + mode);
        return mode;
    }

    public boolean canSwitchToSignLanguage() {
        // Same check as couldSwitchScene(SignLanguageScene), without the logging.
        return principleSceneUseCase.isPrincipleSceneValid(PrincipleScene.SignLanguageScene);
    }

    public void registerSceneSwitchedListener(@NonNull LifecycleOwner owner,
            @NonNull SceneSwitchedListener listener) {
        ZmLog.info(TAG, "[registerSceneSwitchedListener]");
        // The observer ties the listener's lifetime to owner.
        sceneSwitchObserver.registerListener(owner, listener);
    }

    public void onInstanceTypeChanged(InstanceType instanceType) {
        ZmLog.info(TAG, "[onInstanceTypeChanged]");
        onInstanceTypeChangedImpl(instanceType);
    }

    public void setExternalSource(@Nullable ExternalSceneCallback externalSource) {
        this.externalSource = externalSource;
    }
    
    public void setSceneCommunicator(@Nullable SceneCommunicator communicator) {
        this.sceneCommunicator = communicator;
    }

    /**
     * Picks the inside stream that belongs to the principle scene. It reads the raw
     * MutableLiveData, so the value is the latest write even when nobody observes the public
     * views; an unknown principle scene gives null.
     */
    @Nullable
    private InsideScene getCurrentSceneImpl(@NonNull PrincipleScene scene) {
        SceneState state;
        switch (scene) {
            case MainScene:
                state = mainInsideSceneState.getValue();
                break;
            case GalleryViewScene:
                state = galleryInsideSceneState.getValue();
                break;
            case DriveScene:
                state = driveInsideSceneState.getValue();
                break;
            case SignLanguageScene:
                state = signLanguageSceneState.getValue();
                break;
            default:
                state = null;
        }

        if (state != null) {
            return state.scene;
        } else {
            return null;
        }
    }

    private boolean checkSwitchDrivingSceneOnConfReadyImpl() {
        boolean ret = false;

        ZmLog.info(TAG, "[checkSwitchDrivingSceneOnConfReadyImpl]");

        // A skipped check wins over an available intent.
        if (userIntentUseCase.isDriveSceneCheckSkipped()) {
            return false;
        }

        ISwitchSceneIntent intent = userIntentUseCase.getDriveSceneIntent();
        if (intent != null) {
            // Sent through sendUiIntent, so the drive intent is validated like any other switch.
            sendUiIntent(intent);
            ret = true;
        }

        return ret;
    }

    private boolean canSwitchPrincipleScene(@Nullable PrincipleScene scene) {
        return principleSceneUseCase.isPrincipleSceneValid(scene);
    }

    /**
     * Asks for the tip with a flag that is true only while DriveScene is the principle scene; does
     * nothing before any principle state exists.
     */
    private void checkToShowAttendeesWaitingTip() {
        ZmLog.info(TAG, "[checkToShowAttendeesWaitingTip]");
        PrincipleScene scene = getCurrentPrincipleScene();
        if (scene == null) {
            return;
        }

        shareFocusUseCase.checkToShowAttendeesWaitingTip(scene == PrincipleScene.DriveScene);
    }

    private void initScenes() {
        // The principle state is written first, so the reports from this call and from each inside
        // setter skip the observer until the inside state that matches the principle exists.
        PrincipleScene initialScene = principleSceneUseCase.getProperPrincipleScene(true);
        // If the initial scene is GalleryViewScene, this setter also writes the proper gallery
        // inside state, which is overwritten a few lines below.
        setPrincipleSceneState(new PrincipleSceneState(initialScene));

        // Drive and sign-language start at DefaultScene; main and gallery start at what their use
        // cases compute.
        setDriveInsideSceneState(new DriveInsideSceneState(DriveInsideScene.DefaultScene));

        MainInsideScene mainScene = mainInsideSceneUseCase.getProperMainInsideScene();
        setMainInsideSceneState(new MainInsideSceneState(mainScene));

        setSignLanguageSceneState(new SignLanguageSceneState(SignLanguageInsideScene.DefaultScene));

        GalleryInsideScene gallerySceneState = gallerySceneUseCase.getProperGalleryInsideScene();
        setGalleryInsideSceneState(new GalleryInsideSceneState(gallerySceneState));

        // A principle change maps straight to the indicator for the new scene. An inside-scene
        // change first informs the principle use case and then recomputes the indicator from the
        // current principle scene. These callbacks, including onInsideSceneChanged, run only while
        // the indicator is observed.
        indicatorState.addSource(principleSceneLiveData, new Observer<PrincipleSceneState>() {
            @Override
            public void onChanged(@Nullable PrincipleSceneState principleState) {
                updateIndicatorState(
                        getViewPagerIndicatorStateByScene(principleState.scene));
            }
        });

        indicatorState.addSource(driveInsideSceneLiveData, new Observer<DriveInsideSceneState>() {
            @Override
            public void onChanged(@Nullable DriveInsideSceneState driveState) {
                principleSceneUseCase.onInsideSceneChanged(driveState.scene);
                updateIndicatorState(getProperViewPagerIndicatorState());
            }
        });

        indicatorState.addSource(mainInsideSceneLiveData, new Observer<MainInsideSceneState>() {
            @Override
            public void onChanged(@Nullable MainInsideSceneState mainState) {
                principleSceneUseCase.onInsideSceneChanged(mainState.scene);
                updateIndicatorState(getProperViewPagerIndicatorState());
            }
        });

        indicatorState.addSource(signLanguageSceneLiveData,
                new Observer<SignLanguageSceneState>() {
                    @Override
                    public void onChanged(@Nullable SignLanguageSceneState signLanguageState) {
                        principleSceneUseCase.onInsideSceneChanged(signLanguageState.scene);
                        updateIndicatorState(getProperViewPagerIndicatorState());
                    }
                });

        indicatorState.addSource(galleryInsideSceneLiveData,
                new Observer<GalleryInsideSceneState>() {
                    @Override
                    public void onChanged(@Nullable GalleryInsideSceneState galleryState) {
                        principleSceneUseCase.onInsideSceneChanged(galleryState.scene);
                        updateIndicatorState(getProperViewPagerIndicatorState());
                    }
                });

        // Sets the indicator once directly, because the sources above deliver nothing until the
        // indicator is observed.
        updateIndicatorState(getViewPagerIndicatorStateByScene(initialScene));
    }

    private void onInstanceTypeChangedImpl(InstanceType instanceType) {
        ZmLog.info(TAG, "[onInstanceTypeChangedImpl] instanceType:" + instanceType);

        // The type is stored before the recompute, so the proper main inside scene is derived with
        // the new type.
        mainInsideSceneUseCase.setInstanceType(instanceType);
        showProperMainInsideScene(SwitchMainInsideSceneReason.OnInstanceTypeChanged);
    }

    private boolean canSwitchSceneInTabletImpl() {
        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            return false;
        }

        // Reached only with a complete pair; without one the answer is false.
        boolean result = principleSceneUseCase.canSwitchSceneInTablet(sceneState);
        ZmLog.info(TAG, "[canSwitchSceneInTabletImpl] result:" + result);

        return result;
    }

    private boolean canSwitchSignLanguageSceneImpl() {
        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            return false;
        }

        // Reached only with a complete pair; without one the answer is false.
        boolean result = principleSceneUseCase.canSwitchSignLanguageScene(sceneState);
        ZmLog.info(TAG, "[canSwitchSignLanguageSceneImpl] result:" + result);

        return result;
    }

    /**
     * Valid needs a complete pair and a valid principle scene; main and gallery also need an
     * inside scene of the matching type that their use case accepts, while drive and sign language
     * accept any inside scene. The result is passed to getProperPrincipleScene.
     */
    private boolean isCurrentShownSceneValid() {
        boolean isValid = true;

        Pair<PrincipleScene, InsideScene> currentScene = getCurrentScenePair();
        if (currentScene == null) {
            ZmLog.info(TAG, "[isCurrentShownSceneValid] currentScene is null");
            return false;
        }

        if (!principleSceneUseCase.isPrincipleSceneValid(currentScene.first)) {
            ZmLog.info(TAG,
                    "[isCurrentShownSceneValid] invalid principle scene:" + currentScene.first);
            return false;
        }

        // For example, MainScene paired with a GalleryInsideScene value fails the instanceof test
        // and gives false without asking the use case.
        switch (currentScene.first) {
            case MainScene:
                if (currentScene.second instanceof MainInsideScene) {
                    isValid = mainInsideSceneUseCase.isMainInsideSceneValid((MainInsideScene) currentScene.second);
                } else {
                    isValid = false;
                }

                break;
            case GalleryViewScene:
                if (currentScene.second instanceof GalleryInsideScene) {
                    isValid = gallerySceneUseCase.isGalleryInsideSceneValid((GalleryInsideScene) currentScene.second);
                } else {
                    isValid = false;
                }

                break;
            case DriveScene:
            case SignLanguageScene:
                break;
            default:
                isValid = false;
                break;
        }

        ZmLog.info(TAG,
                "[isCurrentShownSceneValid] current shown scene:" + currentScene + ", is valid:" + isValid);

        return isValid;
    }

    private boolean isPrincipleSceneLast(@Nullable PrincipleScene scene) {
        SceneSwitchRecord switchRecord = sceneSwitchUseCase.getSwitchRecord();

        // Compares only the principle scene in the record; with no record the answer is false,
        // even when scene is null.
        return switchRecord != null && switchRecord.principleScene == scene;
    }

    private boolean isLastSceneMatching(@Nullable PrincipleScene scene,
            @Nullable InsideScene insideScene) {
        ZmLog.info(TAG,
                "[isLastSceneShwoed] principle scene:" + scene + ", insideScene:" + insideScene);
        return isLastSceneShowedImpl(scene, insideScene);
    }

    private boolean isLastSceneShowedImpl(@Nullable PrincipleScene scene,
            @Nullable InsideScene insideScene) {
        SceneSwitchRecord switchRecord = sceneSwitchUseCase.getSwitchRecord();

        // Both parts must match the record by reference.
        return (switchRecord != null && switchRecord.principleScene == scene
                && switchRecord.insideScene == insideScene);
    }

    private boolean isExactSceneShowing(@Nullable PrincipleScene scene,
            @NonNull InsideScene insideScene) {
        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            ZmLog.warn(TAG, "[isSceneShowingImpl] current scene is null");
            return false;
        }

        // Both halves of the current pair are compared by reference.
        boolean result = sceneState.first == scene && sceneState.second == insideScene;
        ZmLog.info(TAG, "[isSceneShowingImpl] result:" + result);

        return result;
    }

    private boolean isPrincipleSceneShowingImpl(@Nullable PrincipleScene scene) {
        PrincipleScene current = getCurrentPrincipleScene();
        if (current == null) {
            ZmLog.warn(TAG, "[isSceneShowingImpl] current principle scene is null");
            return false;
        }

        boolean result = current == scene;
        ZmLog.info(TAG, "[isSceneShowingImpl] result:" + result);

        return result;
    }

    /**
     * Maps the current pair to an int: 0 with no pair; MainScene with SpotlightScene gives 3 and
     * with ProctoringModeViewerScene gives 1; GalleryViewScene with NormalScene gives 1 and with
     * ImmersiveScene gives 2. Any other pair, such as MainScene with a different inside scene or
     * any DriveScene pair, logs a warning and returns 1.
     */
    private int getCurrentGalleryModeImpl() {
        Pair<PrincipleScene, InsideScene> current = getCurrentScenePair();

        if (current == null) {
            return 0;
        }

        if (current.first == PrincipleScene.MainScene) {
            if (current.second == MainInsideScene.SpotlightScene) {
                return 3;
            } else if (current.second == MainInsideScene.ProctoringModeViewerScene) {
                return 1;
            }
        } else if (current.first == PrincipleScene.GalleryViewScene) {
            if (current.second == GalleryInsideScene.NormalScene) {
                return 1;
            } else if (current.second == GalleryInsideScene.ImmersiveScene) {
                return 2;
            }
        }

        ZmLog.warn(TAG,
                "[getCurrentGalleryModeImpl] Incorrect state! Use default mode: NORMAL_GALLERY_VIEW.");

        return 1;
    }

    private boolean couldShowViewPagerIndicatorImpl() {
        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            ZmLog.warn(TAG, "[couldShowViewPagerIndicatorImpl] currentScene is null");
            return false;
        }

        // False with no complete pair; otherwise the indicator use case decides from the current
        // pair.
        return indicatorUseCase.couldShowViewPagerIndicator(sceneState);
    }

    private boolean couldSwitchSceneImpl(@Nullable PrincipleScene scene,
            @NonNull InsideScene insideScene) {
        boolean result;
        // Each principle case needs the inside scene's type to match it and the principle to be
        // valid; main and gallery also ask their use case about the inside scene. The && chain
        // stops at the first failed check, so each cast runs only after its instanceof test has
        // passed.
        if (scene == null) {
            ZmLog.info(TAG, "[couldSwitchSceneImpl] result:false");
            return false;
        }
        switch (scene) {
            case MainScene:
                result =
                        insideScene instanceof MainInsideScene && canSwitchPrincipleScene(scene) &&
                                mainInsideSceneUseCase.isMainInsideSceneValid((MainInsideScene) insideScene);
                break;
            case GalleryViewScene:
                result = insideScene instanceof GalleryInsideScene &&
                        canSwitchPrincipleScene(scene) &&
                        gallerySceneUseCase.isGalleryInsideSceneValid((GalleryInsideScene) insideScene);
                break;
            case SignLanguageScene:
                result = insideScene instanceof SignLanguageInsideScene &&
                        canSwitchPrincipleScene(scene);
                break;
            case DriveScene:
                result = insideScene instanceof DriveInsideScene &&
                        canSwitchPrincipleScene(scene);
                break;
            default:
                result = false;
        }

        ZmLog.info(TAG, "[couldSwitchSceneImpl] result:" + result);

        return result;
    }

    private void handleMainInsideSceneSwitched(@NonNull MainInsideSceneSwitchedIntent intent) {
        MainInsideScene scene = intent.scene;
        MainInsideSceneSwitchedReason reason = intent.reason;

        // A reported main switch is checked again. If still valid, the stored state is synced to
        // it before the callback; otherwise the proper main scene replaces it and the callback is
        // not called.
        boolean isValid = mainInsideSceneUseCase.isMainInsideSceneValid(scene);
        ZmLog.info(TAG, "[onMainInsideSceneSwitched] scene validation:" + isValid);
        if (isValid) {
            updateSwitchedSceneIfNecessary(scene);
            mainInsideSwitchCallback.onMainInsideSceneSwitched(scene, reason);
        } else {
            recoverMainInsideScene();
        }
    }

    private void updateSwitchedSceneIfNecessary(@NonNull MainInsideScene scene) {
        // Reads the distinct public stream, that is, the last value it passed on, rather than the
        // raw field.
        MainInsideSceneState currentState =
                (MainInsideSceneState) mainInsideSceneLiveData.getValue();

        MainInsideScene currentScene = currentState != null ? (MainInsideScene) currentState.scene : null;
        // Writes only when the stored scene differs from the reported one, and tags the new state
        // UpdateSwitchedScene.
        if (currentScene != scene) {
            // The current scene maybe outdated, update it to the right state.
            ZmLog.warn(TAG,
                    "[updateSwitchedSceneIfNecessary] current:" + currentScene + ", switched:"
                            + scene);
            MainInsideSceneState state = new MainInsideSceneState(scene);
            state.reason = SwitchMainInsideSceneReason.UpdateSwitchedScene;
            setMainInsideSceneState(state);
        }
    }

    private void handleGallerySceneSwitched(
            @NonNull GallerySceneSwitchedIntent intent) {

        // Principle validity is checked first, and the inside check runs only while gallery is
        // still allowed, so at most one recovery happens.
        boolean isPrincipleSceneValid = principleSceneUseCase
                .isPrincipleSceneValid(PrincipleScene.GalleryViewScene);
        ZmLog.info(TAG,
                "[onGalleryInsideSceneSwitched] gallery scene validation:" + isPrincipleSceneValid);
        if (!isPrincipleSceneValid) {
            recoverPrincipleScene();
        } else {
            boolean isInsideSceneValid = gallerySceneUseCase
                    .isGalleryInsideSceneValid(intent.scene);
            ZmLog.info(TAG,
                    "[onGalleryInsideSceneSwitched] gallery inside scene validation:"
                            + isInsideSceneValid);
            if (!isInsideSceneValid) {
                recoverGalleryInsideScene();
            }
        }
    }

    private void handleUserListOrRoleChanged() {
        ZmLog.info(TAG, "[OnUserListOrRoleChanged]");

        checkToShowAttendeesWaitingTip();

        // Tries HostWillBeBackTipScene; if that scene is not valid, switchMainInsideScene falls
        // back to the proper main scene instead.
        switchMainInsideScene(MainInsideScene.HostWillBeBackTipScene,
                SwitchMainInsideSceneReason.OnUserListOrRoleChanged);

        PrincipleScene scene = getCurrentPrincipleScene();
        if (scene == null) {
            return;
        }

        // Only the sign-language principle forwards the event to its own use case.
        if (scene == PrincipleScene.SignLanguageScene) {
            signLanguageSceneUseCase.onUserListOrRoleChanged();
        }
    }

    private void handleSignLanguageSceneSwitched(
            @NonNull SignLanguageSceneSwitchedIntent intent) {
        // Only the principle scene is checked; the sign-language inside scene is not validated
        // here.
        boolean isValid = principleSceneUseCase
                .isPrincipleSceneValid(PrincipleScene.SignLanguageScene);
        ZmLog.info(TAG,
                "[onSignLanguageInsideSceneSwitched] sign language scene validation:" + isValid);
        if (!isValid) {
            recoverPrincipleScene();
        }
    }

    private void handleRefreshSceneIntent(@NonNull RefreshSceneIntent intent) {
        PrincipleScene scene = getCurrentPrincipleScene();
        if (scene == null) {
            return;
        }

        // Checks run in order: an immersive-mode change always refreshes immersive state and
        // stops; a closed share view switches principle only when the current one differs from the
        // proper one. Otherwise a valid principle is refreshed and an invalid one is replaced.
        // Example: OnViewPagerShowContent on a valid MainScene re-posts MainScene with
        // ForceRefresh, while any other reason on it recomputes the main inside scene.
        if (intent.reason == RefreshSceneReason.ImmersiveModeChanged) {
            // Sanity check for scene.
            refreshImmersiveScene();
            return;
        } else if (intent.reason == RefreshSceneReason.OnShareViewClosed
                && scene != principleSceneUseCase.getProperPrincipleScene(isCurrentShownSceneValid())) {
            showProperPrincipleScene(SwitchPrincipleSceneReason.RecoverWhenCloseShareView);
            return;
        }

        if (principleSceneUseCase.isPrincipleSceneValid(scene)) {
            switch (intent.reason) {
                case OnViewPagerShowContent:
                    forceRefreshPrincipleScene(scene);
                    break;
                default:
                    refreshSceneByType(scene);
                    break;
            }
        } else {
            showProperPrincipleScene(SwitchPrincipleSceneReason.Refresh);
        }
    }

    private void refreshSceneByType(@NonNull PrincipleScene scene) {
        // Drive and sign language have no inside scene to recompute; main and gallery recompute
        // their proper inside scene.
        switch (scene) {
            case DriveScene:
            case SignLanguageScene:
                break;
            case MainScene:
                showProperMainInsideScene(SwitchMainInsideSceneReason.Refresh);
                break;
            case GalleryViewScene:
                showProperGalleryInsideScene(SwitchGalleryInsideSceneReason.Refresh);
                break;
                default:
                    break;
        }
    }

    private void handleViewPagerIndicatorChanged(
            @NonNull ViewPagerIndicatorChangedIntent intent) {

        // The indicator is mapped to a principle scene; a null target means no switch.
        PrincipleScene targetScene = indicatorUseCase.getTargetPrincipleScene(intent.indicator);
        ZmLog.info(TAG, "[handleViewPagerIndicatorChanged] targetScene:" + targetScene);
        if (targetScene != null) {
            switchPrincipleScene(targetScene, SwitchPrincipleSceneReason.ViewPagerIndicatorChanged);
        }
    }

    /**
     * Asks for attendee-control intents for the current pair and dispatches each through
     * sendUiIntent in list order. Returns true whenever at least one intent was sent, which tells
     * recoverPrincipleScene to stop.
     */
    private boolean refreshAttendeeControl(boolean isRecover) {
        ZmLog.info(TAG, "[refreshAttendeeControl] isRecover:" + isRecover);
        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            return false;
        }

        List<ISwitchSceneIntent> intents = userIntentUseCase.getAttendeeControlIntents(sceneState);
        if (intents.isEmpty()) {
            return false;
        }

        for (ISwitchSceneIntent intent : intents) {
            // When recovering, principle intents that name a scene are rebuilt with reason
            // Recover; those without a scene keep their own reason.
            if (isRecover && intent instanceof SwitchPrincipleSceneIntent) {
                PrincipleScene scene = ((SwitchPrincipleSceneIntent) intent).scene;
                if (scene == null) {
                    sendUiIntent(intent);
                } else {
                    sendUiIntent(
                            new SwitchPrincipleSceneIntent(scene,
                                    SwitchPrincipleSceneReason.Recover));
                }
            } else {
                sendUiIntent(intent);
            }
        }

        return true;
    }

    private void switchPrincipleScene(@NonNull PrincipleScene scene,
            @NonNull SwitchPrincipleSceneReason reason) {
        ZmLog.info(TAG, "[switchPrincipleScene] target scene:" + scene + ", reson:" + reason);
        // A valid target writes state with the caller's reason and then runs side effects; an
        // invalid target writes no state and runs recovery instead.
        boolean isValid = principleSceneUseCase.isPrincipleSceneValid(scene);
        ZmLog.info(TAG, "[switchPrincipleScene] can switch to target scene:" + isValid);
        if (isValid) {
            PrincipleSceneState principleSceneState = new PrincipleSceneState(scene);
            principleSceneState.reason = reason;
            setPrincipleSceneState(principleSceneState);
            applyPrincipleSceneSideEffect(scene, reason);
        } else {
            recoverPrincipleScene();
        }
    }

    private void switchMainInsideScene(@NonNull MainInsideScene scene,
            @NonNull SwitchMainInsideSceneReason reason) {
        ZmLog.info(TAG, "[MainInsideScene] target scene:" + scene + ", reson:" + reason);
        // Same pattern as switchPrincipleScene, with recovery to the proper main inside scene.
        boolean isValid = mainInsideSceneUseCase.isMainInsideSceneValid(scene);
        ZmLog.info(TAG, "[MainInsideScene] can switch to target scene:" + isValid);
        if (isValid) {
            MainInsideSceneState mainInsideSceneState = new MainInsideSceneState(scene);
            mainInsideSceneState.reason = reason;
            setMainInsideSceneState(mainInsideSceneState);
        } else {
            recoverMainInsideScene();
        }
    }

    private void switchGalleryInsideScene(@NonNull GalleryInsideScene scene,
            @NonNull SwitchGalleryInsideSceneReason reason) {
        ZmLog.info(TAG, "[switchGalleryInsideScene] target scene:" + scene + ", reson:" + reason);
        // Same pattern again, with recovery to the proper gallery inside scene.
        boolean isValid = gallerySceneUseCase.isGalleryInsideSceneValid(scene);
        ZmLog.info(TAG, "[switchGalleryInsideScene] can switch to target scene:" + isValid);
        if (isValid) {
            GalleryInsideSceneState galleryInsideSceneState =
                    new GalleryInsideSceneState(scene);
            galleryInsideSceneState.reason = reason;
            setGalleryInsideSceneState(galleryInsideSceneState);
        } else {
            recoverGalleryInsideScene();
        }
    }

    private void handleGeneralIntent(@NonNull GeneralSceneIntent intent) {
        // User-list changes both update the main inside scene and recheck gallery validity; the
        // display-option events only recheck gallery; any type not listed is ignored.
        switch (intent.type) {
            case HostChanged:
            case UserGrStatusChanged:
            case UserJoin:
            case UserLeft:
                handleUserListOrRoleChanged();
                checkGallerySceneValidation();
                break;
            case AttendeeUserListChanged:
                checkToShowAttendeesWaitingTip();
                break;
            case RefreshPresentingAndWatchWebinar:
                handleRefreshPresentingAndWatchWebinar();
                break;
            case ParcticeSessionStatusChanged:
                // Both practice-session events try OffAirScene and fall back to the proper main
                // scene when it is not valid.
                switchMainInsideScene(MainInsideScene.OffAirScene,
                        SwitchMainInsideSceneReason.ParcticeSessionStatusChanged);
                break;
            case ConfParcticeSessionChangedForAttendee:
                switchMainInsideScene(MainInsideScene.OffAirScene,
                        SwitchMainInsideSceneReason.ConfParcticeSessionChangedForAttendee);
                break;
            case OnUserUIEventReceived:
                handleUserUIEventReceived();
                break;
            case OnHostChanged:
                handleHostChangedIntent();
                break;
            case OnUserVideoOrderChanged:
                handleVideoOrderChanged();
                break;
            case OnReceiveVideoPrivilegeChanged:
                handleReceiveVideoPrivilegeChangedIntent();
                break;
            case OnMyAudioSourceTypeChanged:
                handleMyAudioSourceTypeChanged();
                break;
            case OnVideoStatusChanged:
                handleVideoStatusChanged();
                break;
            case RefreshAttendeeControl:
                refreshAttendeeControl(false);
                break;
            case ShowOrHideMyself:
            case ShowOrHideParticipantVideo:
            case UpdateImmesiveMode:
            case ReloadImmersiveMode:
                checkGallerySceneValidation();
                break;
            case OnShareFocusWhitelistChanged:
                handleShareFocusWhitelistChanged();
                break;
            default:
                break;
        }
    }

    private void handleMainInsideSceneLeaved(@NonNull MainInsideSceneLeavedIntent intent) {
        ZmLog.info(TAG,
                "[handleMainInsideSceneLeavedIntentImpl] intent:" + intent);
        // Only OnRealPause is forwarded, as an OnRealPaused UI status for the intent's scene.
        switch (intent.reason) {
            case OnRealPause:
                sceneSwitchObserver.onMainInsideSceneUiStatusChanged(intent.scene,
                        MainInsideSceneUiStatusChangedReason.OnRealPaused);
                break;
            default:
                break;
        }
    }

    /**
     * Leaves gallery only when it is showing and no longer valid; otherwise it re-enters
     * sendUiIntent with an indicator refresh, which recomputes the indicator for the current
     * principle scene.
     */
    private void checkGallerySceneValidation() {
        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            return;
        }
        ZmLog.info(TAG,
                "[checkGallerySceneValidation] current scene:" + sceneState);

        if (sceneState.first == PrincipleScene.GalleryViewScene && !principleSceneUseCase
                .isPrincipleSceneValid(PrincipleScene.GalleryViewScene)) {
            // Switch to proper principle scene.
            showProperPrincipleScene(SwitchPrincipleSceneReason.GallerySceneStateChanged);
        } else {
            sendUiIntent(
                    new RefreshViewPagerIndicatorIntent(
                            RefreshViewPagerIndicatorReason.CheckGallerySceneState));
        }
    }

    private void handleVideoOrderChanged() {
        ZmLog.info(TAG, "[handleHostChanged]");
        showProperMainInsideScene(SwitchMainInsideSceneReason.OnUserVideoOrderChanged);
    }

    private void handleVideoStatusChanged() {
        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState != null) {
            // In gallery, the scene is left only if the use case says gallery can no longer be
            // kept; on any other principle the indicator is refreshed instead.
            if (sceneState.first == PrincipleScene.GalleryViewScene) {
                if (!principleSceneUseCase.canStayInGalleryScene()) {
                    showProperPrincipleScene(
                            SwitchPrincipleSceneReason.CanNotStayInGalleryScene);
                }
            } else {
                sendUiIntent(
                        new RefreshViewPagerIndicatorIntent(
                                RefreshViewPagerIndicatorReason.OnVideoStatusChanged));
            }
        }

        // Runs in every case, even when no current pair exists.
        refreshAttendeeControl(false);
    }

    private void handleRefreshViewPagerIntent(
            @NonNull RefreshViewPagerIndicatorIntent intent) {
        // The reason is only logged; every reason takes the same refresh path.
        ZmLog.info(TAG, "[handleRefreshViewPagerIndicator] resaon:" + intent.reason);
        refreshViewPagerIndicator();
    }

    private void handleRefreshPresentingAndWatchWebinar() {
        ZmLog.info(TAG, "[handleRefreshPresentingAndWatchWebinar]");

        // If the tip scene is valid it is shown. Otherwise the principle scene is recomputed when
        // it differs from the proper one, and when it already matches, the main inside scene is
        // recomputed.
        if (mainInsideSceneUseCase.isMainInsideSceneValid(MainInsideScene.HostWillBeBackTipScene)) {
            switchMainInsideScene(MainInsideScene.HostWillBeBackTipScene,
                    SwitchMainInsideSceneReason.RefreshPresentingAndWatchWebinar);
        } else {
            PrincipleScene current = getCurrentPrincipleScene();
            boolean isValid = isCurrentShownSceneValid();
            if (current != principleSceneUseCase.getProperPrincipleScene(isValid)) {
                showProperPrincipleScene(SwitchPrincipleSceneReason.RefreshPresentingAndWatchWebinar);
            } else {
                recoverMainInsideScene();
            }
        }
    }

    private void handleReceiveVideoPrivilegeChangedIntent() {
        ZmLog.info(TAG, "[handleReceiveVideoPrivilegeChanged]");

        // This and the next two handlers only forward the current pair to the user-intent use
        // case, and do nothing while no pair exists.
        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            return;
        }

        userIntentUseCase.onReceiveVideoPrivilegeChanged(sceneState);
    }

    private void handleMyAudioSourceTypeChanged() {
        ZmLog.info(TAG, "[handleReceiveVideoPrivilegeChanged]");

        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            return;
        }

        userIntentUseCase.onMyAudioSourceTypeChanged(sceneState);
    }

    private void handleHostChangedIntent() {
        ZmLog.info(TAG, "[handleHostChanged]");

        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            return;
        }

        userIntentUseCase.onHostChanged(sceneState.first, sceneState.second);
    }

    private void handleUserUIEventReceived() {
        ZmLog.info(TAG, "[handleUserUIEventReceived]");
        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            return;
        }

        boolean isNormalGallery = gallerySceneUseCase.isGalleryInsideSceneValid(GalleryInsideScene.NormalScene);
        // The use case returns whether attendee control must be checked again, and an optional
        // follow-up intent.
        Pair<Boolean, ISwitchSceneIntent> ret = userIntentUseCase.onUserUIEventReceived(
                sceneState.first,
                sceneState.second,
                isNormalGallery);
        if (ret.first) {
            ZmLog.info(TAG, "[handleUserUIEventReceived] need check attendee control");
            refreshAttendeeControl(false);
        }

        ISwitchSceneIntent intent = ret.second;
        if (intent != null) {
            // The follow-up is dispatched before the refresh intent, so the refresh sees the state
            // the follow-up produced.
            sendUiIntent(intent);
            sendUiIntent(new RefreshSceneIntent(RefreshSceneReason.OnUserUIEventReceived));
        }
    }

    private void handleShareExtraStateIntent(@NonNull ShareExtraStateIntent intent) {
        Object data = intent.value;
        // Values that are not Boolean are ignored, as are types not listed here.
        switch (intent.type) {
            case ShareExtralStateForEdit:
                if (data instanceof Boolean) {
                    mainInsideSceneUseCase.setInShareEditMode((Boolean) data);
                }
                break;
            case ShareExtralStateForRemoteControl:
                if (data instanceof Boolean) {
                    mainInsideSceneUseCase.setInShareRemoteControlMode((Boolean) data);
                }
                break;
        }
    }

    private void handleShareFocusWhitelistChanged() {
        ZmLog.info(TAG, "[handleShareFocusWhitelistChanged]");
        shareFocusUseCase.onShareFocusWhitelistChanged();
    }

    private void handlePrincipleSceneIntent(@NonNull SwitchPrincipleSceneIntent intent) {
        PrincipleScene scene = intent.scene;
        // With a scene the switch is direct. Without one, only two reasons act:
        // OnSignLanguageSceneCannotShow falls back to MainScene, and
        // SwitchBetweenMainSceneAndGalleryScene toggles between the two; other reasons do nothing.
        if (scene != null) {
            switchPrincipleScene(scene, intent.reason);
        } else {
            switch (intent.reason) {
                case OnSignLanguageSceneCannotShow:
                    switchPrincipleScene(PrincipleScene.MainScene, intent.reason);
                    break;
                case SwitchBetweenMainSceneAndGalleryScene:
                    toggleGalleryMainScene();
                    break;
            }
        }
    }

    private void handleMainSceneConfigIntent(
            @NonNull SwitchMainSceneConfigIntent intent) {
        MainInsideScene scene = intent.scene;
        // With a scene the switch is direct; without one, only OnMainSceneConfigurationChanged
        // acts, by recomputing the proper main scene.
        if (scene != null) {
            switchMainInsideScene(scene, intent.reason);
        } else {
            switch (intent.reason) {
                case OnMainSceneConfigurationChanged:
                    showProperMainInsideScene(intent.reason);
                    break;
            }
        }
    }

    private void handleSwitchGalleryIntent(@NonNull SwitchGalleryInsideSceneIntent intent) {
        ZmLog.info(TAG, "[handleSwitchGalleryInsideSceneIntent] intent" + intent);
        // The scene is passed on as it is; validation happens in switchGalleryInsideScene.
        switchGalleryInsideScene(intent.scene, intent.reason);
    }

    private void applyPrincipleSceneSideEffect(
            @NonNull PrincipleScene scene,
            @NonNull SwitchPrincipleSceneReason reason) {

        // Only a sign-language switch caused by RecreateViewPagerAdapter records the switch at
        // once, with reason Init, instead of waiting for a switched-intent.
        if (scene == PrincipleScene.SignLanguageScene
                && reason == SwitchPrincipleSceneReason.RecreateViewPagerAdapter) {
            sceneSwitchUseCase.onPrincipleSceneSwitched(scene, PrincipleSceneSwitchedReason.Init);
        }
    }

    private boolean isPrincipleSceneSwitchIntentShouldBeIgnored(
            PrincipleSceneSwitchedIntent intent) {
        boolean isIgnore = false;

        // Drops a DriveScene OnRealResumed report while the live principle state is sign language
        // tagged RecreateViewPagerAdapter, the state whose switch applyPrincipleSceneSideEffect
        // already recorded.
        if (intent.scene == PrincipleScene.DriveScene &&
                intent.reason == PrincipleSceneSwitchedReason.OnRealResumed) {
            PrincipleSceneState currentState = principleSceneState.getValue();
            if (currentState != null && currentState.scene == PrincipleScene.SignLanguageScene
                    && currentState.reason == SwitchPrincipleSceneReason.RecreateViewPagerAdapter) {
                isIgnore = true;
            }
        }

        return isIgnore;
    }

    private void toggleGalleryMainScene() {
        ZmLog.info(TAG, "[switchPrincipleSceneBetweenMainSceneAndGalleryScene]");
        PrincipleScene principleScene = getCurrentPrincipleScene();
        if (principleScene == null) {
            ZmLog.error(TAG,
                    "[switchPrincipleSceneBetweenMainSceneAndGalleryScene] principleScene is null");
            return;
        }

        // Gallery goes to main and anything else goes to gallery; for example, from DriveScene the
        // target is GalleryViewScene. The switch use case is told about the target even when
        // switchPrincipleScene rejected it and ran recovery.
        if (principleScene == PrincipleScene.GalleryViewScene) {
            switchPrincipleScene(PrincipleScene.MainScene,
                    SwitchPrincipleSceneReason.SwitchBetweenMainSceneAndGalleryScene);
            sceneSwitchUseCase
                    .onSwitchPrincipleScene(PrincipleScene.MainScene, SwitchPrincipleSceneReason.SwitchBetweenMainSceneAndGalleryScene);
        } else {
            switchPrincipleScene(PrincipleScene.GalleryViewScene,
                    SwitchPrincipleSceneReason.SwitchBetweenMainSceneAndGalleryScene);
            sceneSwitchUseCase
                    .onSwitchPrincipleScene(PrincipleScene.GalleryViewScene, SwitchPrincipleSceneReason.SwitchBetweenMainSceneAndGalleryScene);
        }
    }

    /**
     * Handles the four switched-report types; each handler checks the reported scene again before
     * recording or syncing anything.
     */
    private boolean dispatchSceneIntent(@NonNull ISwitchSceneIntent intent) {
        boolean result = false;
        if (intent instanceof PrincipleSceneSwitchedIntent) {
            handlePrincipleSceneSwitched((PrincipleSceneSwitchedIntent) intent);
            result = true;
        } else if (intent instanceof MainInsideSceneSwitchedIntent) {
            handleMainInsideSceneSwitched((MainInsideSceneSwitchedIntent) intent);
            result = true;
        } else if (intent instanceof SignLanguageSceneSwitchedIntent) {
            handleSignLanguageSceneSwitched((SignLanguageSceneSwitchedIntent) intent);
            result = true;
        } else if (intent instanceof GallerySceneSwitchedIntent) {
            handleGallerySceneSwitched((GallerySceneSwitchedIntent) intent);
            result = true;
        }

        return result;
    }

    private boolean dispatchSceneStateIntent(@NonNull ISwitchSceneIntent intent) {
        // A composite is first applied by the principle use case against the current principle
        // scene. Its principle part is then dispatched before its inside part, both through this
        // same method, so the inside part is handled after the principle state has changed. A
        // nested part of a type this method does not handle is dropped, because the nested result
        // is not checked.
        if (intent instanceof CompositeSceneIntent) {
            CompositeSceneIntent composite = (CompositeSceneIntent) intent;
            handleCompositeIntent(composite);

            SwitchPrincipleSceneIntent principleIntent = composite.getPrincipleSceneIntent();
            ISwitchSceneIntent mainInsideIntent = composite.getInsideSceneIntent();
            if (principleIntent != null) {
                dispatchSceneStateIntent(principleIntent);
            }

            if (mainInsideIntent != null) {
                dispatchSceneStateIntent(mainInsideIntent);
            }
            return true;
        }
        if (intent instanceof SwitchPrincipleSceneIntent) {
            handlePrincipleSceneIntent((SwitchPrincipleSceneIntent) intent);
            return true;
        } else if (intent instanceof SwitchMainSceneConfigIntent) {
            handleMainSceneConfigIntent((SwitchMainSceneConfigIntent) intent);
            return true;
        } else if (intent instanceof SwitchGalleryInsideSceneIntent) {
            handleSwitchGalleryIntent((SwitchGalleryInsideSceneIntent) intent);
        }

        return false;
    }

    private boolean dispatchRefreshScene(@NonNull ISwitchSceneIntent intent) {
        if (intent instanceof RefreshSceneIntent) {
            handleRefreshSceneIntent((RefreshSceneIntent) intent);
            return true;
        }

        return false;
    }

    private boolean dispatchIndicatorIntent(@NonNull ISwitchSceneIntent intent) {
        if (intent instanceof ViewPagerIndicatorChangedIntent) {
            handleViewPagerIndicatorChanged((ViewPagerIndicatorChangedIntent) intent);
            return true;
        }

        return false;
    }

    /**
     * Overload that takes the interface; sendUiIntent uses it as a type gate before calling the
     * GeneralSceneIntent overload.
     */
    private boolean handleGeneralIntent(@NonNull ISwitchSceneIntent intent) {
        if (intent instanceof GeneralSceneIntent) {
            handleGeneralIntent((GeneralSceneIntent) intent);
            return true;
        }

        return false;
    }

    private boolean handleMainInsideLeaveIntent(@NonNull ISwitchSceneIntent intent) {
        if (intent instanceof MainInsideSceneLeavedIntent) {
            handleMainInsideSceneLeaved((MainInsideSceneLeavedIntent) intent);
            return true;
        }

        return false;
    }

    private boolean dispatchIndicatorRefresh(@NonNull ISwitchSceneIntent intent) {
        if (intent instanceof RefreshViewPagerIndicatorIntent) {
            handleRefreshViewPagerIntent((RefreshViewPagerIndicatorIntent) intent);
            return true;
        }

        return false;
    }

    private boolean dispatchShareExtraIntent(@NonNull ISwitchSceneIntent intent) {
        if (intent instanceof ShareExtraStateIntent) {
            handleShareExtraStateIntent((ShareExtraStateIntent) intent);
            return true;
        }

        return false;
    }

    private void notifyPrincipleSceneChanged(@NonNull PrincipleSceneState principleSceneState) {
        // Called before the principle value is written, so the observer learns the target scene
        // while getCurrentScenePair still reports the old one.
        sceneSwitchObserver.onPrincipleSceneChanging(principleSceneState.scene);
    }

    private void refreshImmersiveScene() {
        // Reads the last value the distinct public stream passed on; when that stream holds no
        // value yet, nothing at all happens, including the gallery check below.
        MainInsideSceneState lastEffectiveInsideState =
                mainInsideSceneLiveData.getValue();
        if (lastEffectiveInsideState == null) {
            return;
        }

        MainInsideScene currentInsideScene = (MainInsideScene) lastEffectiveInsideState.scene;
        MainInsideScene properInsideScene = mainInsideSceneUseCase.getProperMainInsideScene();
        ZmLog.info(TAG,
                "[refreshImmersiveSceneWhenModeChanged] currentInsideScene:" + currentInsideScene
                        + ", properInsideScene:" + properInsideScene);
        // A stale main inside scene is replaced with the proper one and tagged
        // CurrentSceneIsOutdate.
        if (currentInsideScene != properInsideScene) {
            ZmLog.warn(TAG,
                    "[refreshImmersiveSceneWhenModeChanged] switch to proper scene.");
            MainInsideSceneState mainInsideSceneState = new MainInsideSceneState(properInsideScene);
            mainInsideSceneState.reason = SwitchMainInsideSceneReason.CurrentSceneIsOutdate;
            setMainInsideSceneState(mainInsideSceneState);
        }

        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            return;
        }

        // Whenever gallery is the principle scene here, the principle scene is switched to main.
        if (sceneState.first == PrincipleScene.GalleryViewScene) {
            switchPrincipleScene(PrincipleScene.MainScene,
                    SwitchPrincipleSceneReason.ImmsieveTemplateReloadWhileStayInGalleryScene);
        }
    }

    private void forceRefreshPrincipleScene(PrincipleScene scene) {
        ZmLog.info(TAG, "[forceRefreshPrincipleScene]");
        // Posts a new state object for the same scene with reason ForceRefresh; whether the public
        // stream repeats it depends on how PrincipleSceneState defines equality.
        PrincipleSceneState state = new PrincipleSceneState(scene);
        state.reason = SwitchPrincipleSceneReason.ForceRefresh;
        setPrincipleSceneState(state);
    }

    private void refreshViewPagerIndicator() {
        ZmLog.info(TAG, "[refreshViewPagerIndicatorUiState]");
        // Unlike updateIndicatorState, this compares first, writes only on change, and does not
        // notify the switch observer. A null old value never equals the new one, so the first call
        // always writes.
        ViewPagerIndicatorState oldState = indicatorState.getValue();

        ViewPagerIndicatorState newState = getProperViewPagerIndicatorState();
        if (!newState.equals(oldState)) {
            ZmLog.info(TAG,
                    "[refreshViewPagerIndicatorUiState] indicator changed, new:" + newState);
            indicatorState.setValue(newState);
        }
    }

    private void recoverPrincipleScene() {
        ZmLog.warn(TAG, "[recoverToProperPrincipleScene]");
        // Attendee-control intents take precedence: if any were sent, no proper-scene switch
        // follows.
        boolean shouldUnderAttendeeControl = refreshAttendeeControl(true);
        if (shouldUnderAttendeeControl) {
            ZmLog.info(TAG, "[recoverToProperPrincipleScene] should under attendee control");
            return;
        }

        showProperPrincipleScene(SwitchPrincipleSceneReason.Recover);
    }

    private void showProperPrincipleScene(@NonNull SwitchPrincipleSceneReason reason) {
        // Unlike switchPrincipleScene, the target is written without an isPrincipleSceneValid
        // check and no side effect runs.
        boolean isValid = isCurrentShownSceneValid();
        PrincipleScene targetPrincipleScene = principleSceneUseCase.getProperPrincipleScene(isValid);
        ZmLog.warn(TAG, "[showProperPrincipleScene] proper scene:" + targetPrincipleScene + ", reason:" + reason);
        PrincipleSceneState principleSceneState = new PrincipleSceneState(targetPrincipleScene);
        principleSceneState.reason = reason;
        setPrincipleSceneState(principleSceneState);
    }

    /**
     * Try to recover to a proper main-inside scene.
     */
    private void recoverMainInsideScene() {
        ZmLog.warn(TAG, "[recoverToProperMainInsideScene]");

        showProperMainInsideScene(SwitchMainInsideSceneReason.Recover);
    }

    private void recoverGalleryInsideScene() {
        showProperGalleryInsideScene(SwitchGalleryInsideSceneReason.Recover);
    }

    private void showProperMainInsideScene(@NonNull SwitchMainInsideSceneReason reason) {
        // Writes the computed proper scene without checking it again.
        MainInsideScene properInsideScene = mainInsideSceneUseCase.getProperMainInsideScene();
        ZmLog.info(TAG, "[showProperMainInsideScene] proper scene:" + properInsideScene + ", reason:" + reason);
        MainInsideSceneState mainInsideSceneState = new MainInsideSceneState(properInsideScene);
        mainInsideSceneState.reason = reason;
        setMainInsideSceneState(mainInsideSceneState);
    }

    private void showProperGalleryInsideScene(@NonNull SwitchGalleryInsideSceneReason reason) {
        // Writes the computed proper gallery scene without checking it again.
        GalleryInsideScene properScene = gallerySceneUseCase.getProperGalleryInsideScene();
        ZmLog.info(TAG, "[showProperGalleryInsideScene] proper scene:" + properScene + ", reason:" + reason);
        GalleryInsideSceneState galleryInsideSceneState = new GalleryInsideSceneState(properScene);
        galleryInsideSceneState.reason = reason;
        setGalleryInsideSceneState(galleryInsideSceneState);
    }

    private void handlePrincipleSceneSwitched(@NonNull PrincipleSceneSwitchedIntent intent) {
        // An ignored report changes nothing.
        if (isPrincipleSceneSwitchIntentShouldBeIgnored(intent)) {
            ZmLog.warn(TAG,
                    "[onPrincipleSceneSwitched] ignore:" + intent);
            return;
        }

        PrincipleScene scene = intent.scene;
        PrincipleSceneSwitchedReason reason = intent.reason;

        boolean isValid = principleSceneUseCase.isPrincipleSceneValid(scene);
        ZmLog.info(TAG, "[onPrincipleSceneSwitched] scene validation:" + isValid);
        // A valid report is recorded in the switch use case first and then written as state with
        // reason SwitchedDone; an invalid one triggers recovery and is not recorded.
        if (isValid) {
            sceneSwitchUseCase.onPrincipleSceneSwitched(scene, reason);
            PrincipleSceneState principleSceneState = new PrincipleSceneState(scene);
            principleSceneState.reason = SwitchPrincipleSceneReason.SwitchedDone;
            setPrincipleSceneState(principleSceneState);
        } else {
            recoverPrincipleScene();
        }
    }

    private void handleCompositeIntent(CompositeSceneIntent intent) {
        PrincipleScene principleScene = getCurrentPrincipleScene();
        // The current principle scene is passed along so the use case can apply the composite
        // against it.
        principleSceneUseCase.applyCompositeIntent(intent, principleScene);
    }

    private void setPrincipleSceneState(@NonNull PrincipleSceneState principleSceneState) {
        // Order: announce the target, write it, and for gallery also write the proper gallery
        // inside scene before the final report, so the observer's last report pairs
        // GalleryViewScene with a fresh gallery inside state. The gallery write reports too, so a
        // gallery switch reports twice.
        notifyPrincipleSceneChanged(principleSceneState);

        // LiveData.setValue must run on the main thread, so every path that reaches a setter must
        // as well.
        this.principleSceneState.setValue(principleSceneState);

        if (principleSceneState.scene == PrincipleScene.GalleryViewScene) {
            showProperGalleryInsideScene(
                    SwitchGalleryInsideSceneReason.PrincipleSceneSwitchingToGalleryScene);
        }

        notifySceneSwitched();
    }

    private void setDriveInsideSceneState(@NonNull DriveInsideSceneState driveInsideSceneState) {
        // Each inside setter reports the current pair afterwards; a write to a stream that does
        // not belong to the current principle still reports the unchanged pair.
        this.driveInsideSceneState.setValue(driveInsideSceneState);

        notifySceneSwitched();
    }

    private void setSignLanguageSceneState(
            @NonNull SignLanguageSceneState signLanguageSceneState) {
        this.signLanguageSceneState.setValue(signLanguageSceneState);

        notifySceneSwitched();
    }

    private void updateIndicatorState(@Nullable ViewPagerIndicatorState state) {
        // Writes without comparing; the distinct public stream filters equal values. The current
        // pair is also reported, though the indicator is not part of it.
        indicatorState.setValue(state);

        notifySceneSwitched();
    }

    private void setMainInsideSceneState(@NonNull MainInsideSceneState mainInsideSceneState) {
        this.mainInsideSceneState.setValue(mainInsideSceneState);

        notifySceneSwitched();
    }

    private void setGalleryInsideSceneState(
            @NonNull GalleryInsideSceneState galleryInsideSceneState) {
        this.galleryInsideSceneState.setValue(galleryInsideSceneState);

        notifySceneSwitched();
    }

    private PrincipleScene getCurrentPrincipleScene() {
        // Reads the raw principle stream; null only while no state has been written.
        PrincipleSceneState sceneState = this.principleSceneState.getValue();
        if (sceneState == null) {
            return null;
        }

        return sceneState.scene;
    }

    private void notifySceneSwitched() {
        // Skips the report while the pair is incomplete, so partial states during initScenes are
        // never reported.
        Pair<PrincipleScene, InsideScene> sceneState = getCurrentScenePair();
        if (sceneState == null) {
            return;
        }

        sceneSwitchObserver.notifySceneChanged(sceneState);
    }

    private ViewPagerIndicatorState getProperViewPagerIndicatorState() {
        PrincipleScene currentPrincipleScene = getCurrentPrincipleScene();
        // Falls back to getProperPrincipleScene(true) while no principle state exists, so an
        // indicator is always computed.
        if (currentPrincipleScene == null) {
            ZmLog.warn(TAG,
                    "[getProperViewPagerIndicatorUiState] currentPrincipleScene is null.");
            currentPrincipleScene = principleSceneUseCase.getProperPrincipleScene(true);
        }

        return getViewPagerIndicatorStateByScene(currentPrincipleScene);
    }

    private ViewPagerIndicatorState getViewPagerIndicatorStateByScene(
            @NonNull PrincipleScene scene) {
        // The indicator state is decided by the use case from the principle scene alone.
        ViewPagerIndicatorState state = indicatorUseCase.getIndicatorState(scene);
        ZmLog.info(TAG,
                "[getViewPagerIndicatorUiStateByPrincipleScene] uiState:" + state);
        return state;
    }
}

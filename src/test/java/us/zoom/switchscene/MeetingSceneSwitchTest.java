/*
 * Tests SwitchSceneViewModel as obtained from a real ZmConfActivity, driven only through
 * sendUiIntent. setUp adds two users to the default user list before the activity is built, so
 * they are present when the screen starts. Tests compare the current principle and inside scene
 * pair, the states published on the view model's LiveData and listener, and the gallery mode. The
 * spotlight flag lives on the shared conference context rather than in the view model, so tearDown
 * clears it after each test.
 */
package us.zoom.switchscene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.ui.ZmConfActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.zoom.switchscene.data.SwitchMainInsideSceneReason;
import us.zoom.switchscene.data.SwitchPrincipleSceneReason;
import us.zoom.switchscene.helper.SwitchSceneHelper;
import us.zoom.switchscene.ui.data.GalleryInsideScene;
import us.zoom.switchscene.ui.data.InsideScene;
import us.zoom.switchscene.ui.data.MainInsideScene;
import us.zoom.switchscene.ui.data.PrincipleScene;
import us.zoom.switchscene.ui.intent.GeneralSceneIntent;
import us.zoom.switchscene.ui.intent.SwitchPrincipleSceneIntent;
import us.zoom.switchscene.ui.intent.ViewPagerIndicatorChangedIntent;
import us.zoom.switchscene.ui.state.ViewPagerIndicatorState;
import us.zoom.switchscene.viewmodel.SwitchSceneViewModel;

/** Scene intents switch the meeting screen's scene and the streams follow. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSceneSwitchTest {

    /**
     * Fetched from the singleton manager, so every test instance sees the same context object.
     */
    private final ZmDefaultConfContext context = ConfInstManager.getInstance().getDefaultConfInst().getConfContext();
    private ZmConfActivity activity;
    private SwitchSceneViewModel viewModel;

    @Before
    public void setUp() {
        ConfInstManager.getInstance().getDefaultUserList().addUser(new CmmUser(16778250L, "Ann"));
        ConfInstManager.getInstance().getDefaultUserList().addUser(new CmmUser(16778251L, "Bo"));
        activity = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        // Taken from the activity, which is already resumed, so observers bound to it receive
        // values at once.
        viewModel = SwitchSceneHelper.getViewModel(activity);
    }

    @After
    public void tearDown() {
        context.setFlag(ZmDefaultConfContext.Flag.SPOTLIGHT, false);
    }

    @Test
    public void intentsSwitchTheSceneAndListenersHearEachNewPair() {
        List<Pair<PrincipleScene, InsideScene>> heard = new ArrayList<>();
        viewModel.registerSceneSwitchedListener(activity, (principle, inside) -> heard.add(new Pair<>(principle, inside)));
        List<ViewPagerIndicatorState> indicators = new ArrayList<>();
        // LiveData hands an active observer its current value on registration, so the list has an
        // entry before any intent is sent.
        viewModel.indicatorLiveData.observe(activity, indicators::add);

        assertEquals(new Pair<>(PrincipleScene.MainScene, MainInsideScene.SpeakerScene), viewModel.getCurrentScenePair());
        // Only the second value changes when the gallery is chosen: 0 here and 1 after the switch
        // below.
        assertEquals(new ViewPagerIndicatorState(2, 0), indicators.get(indicators.size() - 1));

        viewModel.sendUiIntent(new SwitchPrincipleSceneIntent(PrincipleScene.GalleryViewScene,
                SwitchPrincipleSceneReason.ViewPagerIndicatorChanged));
        // Choosing the gallery lands on its normal inside scene.
        assertEquals(new Pair<>(PrincipleScene.GalleryViewScene, GalleryInsideScene.NormalScene),
                viewModel.getCurrentScenePair());
        assertSame(PrincipleScene.GalleryViewScene, viewModel.principleSceneLiveData.getValue().scene);
        assertEquals(new ViewPagerIndicatorState(2, 1), indicators.get(indicators.size() - 1));
        // The gallery mode reads 1 here and 3 under spotlight in another test.
        assertEquals(1, viewModel.getCurrentGalleryMode());

        // A null target with this reason swaps between the main and gallery scenes; the gallery
        // was showing, so main comes back.
        viewModel.sendUiIntent(new SwitchPrincipleSceneIntent(null, SwitchPrincipleSceneReason.SwitchBetweenMainSceneAndGalleryScene));
        assertTrue(viewModel.isPrincipleSceneShowing(PrincipleScene.MainScene));

        // Indicator position 1 brings the gallery back.
        viewModel.sendUiIntent(new ViewPagerIndicatorChangedIntent(1));
        assertTrue(viewModel.isSceneShowing(PrincipleScene.GalleryViewScene, GalleryInsideScene.NormalScene));

        // The listener heard one pair per switch, in order: the gallery, then main with its
        // speaker scene, and last the indicator-driven gallery.
        assertEquals(new Pair<>(PrincipleScene.GalleryViewScene, (InsideScene) GalleryInsideScene.NormalScene), heard.get(0));
        assertEquals(new Pair<>(PrincipleScene.MainScene, (InsideScene) MainInsideScene.SpeakerScene), heard.get(1));
        assertEquals(PrincipleScene.GalleryViewScene, heard.get(heard.size() - 1).first);
    }

    @Test
    public void aSceneTheMeetingDoesNotOfferIsRecoveredFrom() {
        // The meeting does not offer this scene, yet the intent is sent anyway; the main scene is
        // expected to stay.
        assertFalse(viewModel.couldSwitchScene(PrincipleScene.SignLanguageScene));
        viewModel.sendUiIntent(new SwitchPrincipleSceneIntent(PrincipleScene.SignLanguageScene,
                SwitchPrincipleSceneReason.ViewPagerIndicatorChanged));
        assertTrue(viewModel.isPrincipleSceneShowing(PrincipleScene.MainScene));
        // An inside scene belonging to the gallery is refused under the main scene.
        assertFalse(viewModel.couldSwitchSceneInside(PrincipleScene.MainScene, GalleryInsideScene.NormalScene));
    }

    @Test
    public void spotlightMovesTheMainSceneAndBringsAttendeesBackFromTheGallery() {
        viewModel.sendUiIntent(new SwitchPrincipleSceneIntent(PrincipleScene.GalleryViewScene,
                SwitchPrincipleSceneReason.ViewPagerIndicatorChanged));
        // Spotlight is turned on only after the gallery is showing.
        context.setFlag(ZmDefaultConfContext.Flag.SPOTLIGHT, true);

        viewModel.sendUiIntent(new GeneralSceneIntent(GeneralSceneIntent.Type.OnUserVideoOrderChanged));
        // A video-order change alone leaves the gallery in place even with spotlight on.
        assertTrue(viewModel.isSceneShowing(PrincipleScene.GalleryViewScene, GalleryInsideScene.NormalScene));

        viewModel.sendUiIntent(new GeneralSceneIntent(GeneralSceneIntent.Type.RefreshAttendeeControl));
        // An attendee-control refresh is what moves the screen to the main scene with spotlight.
        assertEquals(new Pair<>(PrincipleScene.MainScene, MainInsideScene.SpotlightScene), viewModel.getCurrentScenePair());
        assertEquals(3, viewModel.getCurrentGalleryMode());

        context.setFlag(ZmDefaultConfContext.Flag.SPOTLIGHT, false);
        // With spotlight cleared, a video-order change returns the main scene to the speaker view,
        // and that change's reason is recorded.
        viewModel.sendUiIntent(new GeneralSceneIntent(GeneralSceneIntent.Type.OnUserVideoOrderChanged));
        assertEquals(new Pair<>(PrincipleScene.MainScene, MainInsideScene.SpeakerScene), viewModel.getCurrentScenePair());
        assertEquals(SwitchMainInsideSceneReason.OnUserVideoOrderChanged, latestMainReason());
    }

    private SwitchMainInsideSceneReason latestMainReason() {
        List<SwitchMainInsideSceneReason> reasons = new ArrayList<>();
        // Registering against the active activity delivers the current value synchronously, so the
        // list holds the latest reason by the time it is read.
        viewModel.mainInsideSceneLiveData.observe(activity, state -> reasons.add(state.reason));
        return reasons.get(reasons.size() - 1);
    }
}

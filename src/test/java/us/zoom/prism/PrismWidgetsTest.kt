/*
 * Renders Prism Compose widgets inside a plain ComponentActivity and drives them the way a user
 * would, with no Compose test rule. frames() advances the paused main looper in 16 ms steps so
 * recomposition, layout and animations progress. tap() sends real down and up MotionEvents to the
 * ComposeView under the content frame. Widget positions come from onGloballyPositioned in pixels,
 * and dp values are converted with the density read in setUp. The sheet tests run expand() and
 * hide() on the composition's own coroutine scope, and use DisposableEffect flags to see whether
 * content is currently composed.
 */
package us.zoom.prism

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ZMPrismThemeFlavor
import us.zoom.prism.compose.widgets.bottomsheet.ZMModalBottomSheet
import us.zoom.prism.compose.widgets.bottomsheet.ZMStandardBottomSheet
import us.zoom.prism.compose.widgets.bottomsheet.rememberZMModalBottomSheetState
import us.zoom.prism.compose.widgets.bottomsheet.rememberZMStandardBottomSheetState
import us.zoom.prism.compose.widgets.radiobutton.ZMRadioButton
import us.zoom.prism.compose.widgets.switches.ZMSwitch
import java.time.Duration

/** The Prism widgets render under Compose, report taps and open and close. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class PrismWidgetsTest {

    private lateinit var activity: ComponentActivity
    /**
     * Stays 1f until setUp reads the real display density, which every dp-to-pixel conversion
     * below uses.
     */
    private var density = 1f

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        density = activity.resources.displayMetrics.density
    }

    /** Lets the UI run for a while: recompositions, layouts and animation frames. */
    private fun frames(millis: Long = 1000) {
        val looper = Shadows.shadowOf(Looper.getMainLooper())
        // Integer division sets the step count: 1000 ms gives 62 steps, 48 ms gives 3 and 100 ms
        // gives 6, each roughly one frame.
        repeat((millis / 16).toInt()) { looper.idleFor(Duration.ofMillis(16)) }
    }

    /**
     * setContent places a ComposeView as the first child of the content frame, which is what
     * getChildAt(0) relies on.
     */
    private fun composeView(): View =
        (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)

    private fun tap(x: Float, y: Float) {
        val view = composeView()
        val down = SystemClock.uptimeMillis()
        val press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0)
        view.dispatchTouchEvent(press)
        // A short hold between press and release, with frames run on both sides so the gesture and
        // the state change it causes are processed before the caller asserts.
        frames(48)
        // It reuses the press's downTime so both events form one gesture.
        val release = MotionEvent.obtain(down, down + 48, MotionEvent.ACTION_UP, x, y, 0)
        view.dispatchTouchEvent(release)
        frames(100)
    }

    @Test
    fun radioButtonAndSwitchRenderAndReportClicks() {
        // Held in state so a change recomposes the widget; the click count is a plain var because
        // it is only read outside composition.
        var selected by mutableStateOf(false)
        var radioClicks = 0
        var checked by mutableStateOf(false)
        var radioBounds = Rect.Zero
        var switchBounds = Rect.Zero
        activity.setContent {
            ZMPrismTheme(flavor = ZMPrismThemeFlavor.FollowSystem) {
                // Material 3 otherwise pads small controls to a 48 dp touch target, which would
                // make the measured switch height 48 rather than 32.
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    Column {
                        // Bounds are in root pixels, and the taps below aim at their centres.
                        Box(Modifier.onGloballyPositioned { radioBounds = it.boundsInRoot() }) {
                            ZMRadioButton(selected = selected, onClick = {
                                radioClicks++
                                selected = true
                            })
                        }
                        Box(Modifier.onGloballyPositioned { switchBounds = it.boundsInRoot() }) {
                            ZMSwitch(checked = checked, onCheckedChange = { checked = it }, showIcon = true)
                        }
                    }
                }
            }
        }
        // The default second of frames covers first composition and layout before the bounds are
        // read.
        frames()
        // The switch is 52 x 32 dp unless given another size.
        assertEquals(52 * density, switchBounds.width, 0.5f)
        // Half a pixel of tolerance covers rounding dp to whole pixels.
        assertEquals(32 * density, switchBounds.height, 0.5f)

        tap(radioBounds.center.x, radioBounds.center.y)
        assertEquals(1, radioClicks)
        assertTrue(selected)

        // The first tap turns the switch on; because checked feeds back into the switch, the
        // second tap turns it off again.
        tap(switchBounds.center.x, switchBounds.center.y)
        assertTrue(checked)
        tap(switchBounds.center.x, switchBounds.center.y)
        assertFalse(checked)
    }

    @Test
    fun standardSheetExpandsToFullScreenAndItsCloseCollapsesIt() {
        lateinit var state: BottomSheetScaffoldState
        lateinit var scope: CoroutineScope
        var topBarShown = false
        activity.setContent {
            ZMPrismTheme(flavor = ZMPrismThemeFlavor.FollowSystem) {
                state = rememberZMStandardBottomSheetState()
                // A scope remembered in composition carries its frame clock, which the animated
                // expand() needs to make progress.
                scope = rememberCoroutineScope()
                ZMStandardBottomSheet(
                    scaffoldState = state,
                    sheetContent = { Box(Modifier.fillMaxWidth().height(300.dp)) { Text("Participants") } },
                    fullScreenTitle = "Participants",
                    fullScreenCloseIconAcc = "Close",
                    fullScreenActions = {
                        DisposableEffect(Unit) {
                            // True only while the full-screen top bar's actions are in
                            // composition, which makes the flag a proxy for the bar being shown.
                            topBarShown = true
                            onDispose { topBarShown = false }
                        }
                    },
                ) { Text("Meeting") }
            }
        }
        frames()
        // The sheet starts partially expanded, without the full-screen bar.
        assertEquals(SheetValue.PartiallyExpanded, state.bottomSheetState.currentValue)
        assertFalse(topBarShown)

        // expand() suspends until its animation ends, so frames() is needed for it to finish.
        scope.launch { state.bottomSheetState.expand() }
        frames()
        assertEquals(SheetValue.Expanded, state.bottomSheetState.currentValue)
        assertTrue(topBarShown)

        // The close button sits at the start of the top bar (64 dp high) at the sheet's top.
        tap(28 * density, state.bottomSheetState.requireOffset() + 32 * density)
        frames()
        assertEquals(SheetValue.PartiallyExpanded, state.bottomSheetState.currentValue)
        assertFalse(topBarShown)

        // A second open-and-close cycle checks that the close button still works after the sheet
        // is expanded again.
        scope.launch { state.bottomSheetState.expand() }
        frames()
        assertEquals(SheetValue.Expanded, state.bottomSheetState.currentValue)
        assertTrue(topBarShown)

        // The close button sits at the start of the top bar (64 dp high) at the sheet's top.
        tap(28 * density, state.bottomSheetState.requireOffset() + 32 * density)
        frames()
        assertEquals(SheetValue.PartiallyExpanded, state.bottomSheetState.currentValue)
        assertFalse(topBarShown)
    }

    @Test
    fun modalSheetOpensExpandedAndCloses() {
        // Held in state so that setting it false removes the sheet from composition.
        var open by mutableStateOf(true)
        lateinit var sheetState: SheetState
        lateinit var scope: CoroutineScope
        var contentShown = false
        var dismissRequests = 0
        activity.setContent {
            ZMPrismTheme(flavor = ZMPrismThemeFlavor.FollowSystem) {
                sheetState = rememberZMModalBottomSheetState()
                scope = rememberCoroutineScope()
                if (open) {
                    // Counts dismiss requests; hiding through the state is expected not to raise
                    // any.
                    ZMModalBottomSheet(sheetState = sheetState, onDismissRequest = { dismissRequests++ }) {
                        DisposableEffect(Unit) {
                            contentShown = true
                            onDispose { contentShown = false }
                        }
                        Text("Reactions")
                    }
                }
            }
        }
        frames()
        assertTrue(contentShown)
        // The modal sheet goes straight to Expanded rather than partially expanded.
        assertEquals(SheetValue.Expanded, sheetState.currentValue)

        // open flips only after hide() completes, which removes the sheet and runs onDispose, so
        // contentShown is false by the check below.
        scope.launch { sheetState.hide() }.invokeOnCompletion { open = false }
        frames()
        assertEquals(SheetValue.Hidden, sheetState.currentValue)
        assertFalse(contentShown)
        assertEquals(0, dismissRequests)
    }
}

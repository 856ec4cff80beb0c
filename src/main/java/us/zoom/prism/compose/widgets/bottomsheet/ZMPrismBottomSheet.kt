/*
 * Wraps the Material 3 bottom sheets in two themed composables: a standard sheet built on
 * BottomSheetScaffold and a modal sheet built on ModalBottomSheet. Each sheet state is made by a
 * remember helper and passed into its sheet. The standard sheet watches its state's target value
 * and flips a local showTopBar flag. That flag picks the sheet's shape, whether it can be swiped,
 * and whether the private top bar or the private drag handle sits above the content. Colors come
 * from the variations unless a custom color is given, and both sheets share one top-corner radius.
 */
package us.zoom.prism.compose.widgets.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

import us.zoom.prism.compose.icons.ZMPrismIcons
import us.zoom.prism.compose.icons.filled.Close
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ZMPrismThemeFlavor

/**
 * Creates a [SnackbarHostState] that is remembered across compositions and a [BottomSheetScaffoldState]
 * that is also remembered across compositions.
 * @param sheetState The [SheetState] that is used to control the state of the bottom sheet.
 * @param snackbarHostState The [SnackbarHostState] that is used to control the state of the snackbar.
 * @return [BottomSheetScaffoldState]
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberZMStandardBottomSheetState(
    sheetState: SheetState = remember {
        // The sheet starts half open and can never be hidden, because skipHiddenState is true.
        // With confirmValueChange always returning true, every drag or animated change of value is
        // accepted.
        SheetState(
            skipPartiallyExpanded = false,
            initialValue = SheetValue.PartiallyExpanded,
            confirmValueChange = { true },
            skipHiddenState = true,
        )
    },
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
): BottomSheetScaffoldState {
    // The remember has no key, so the first sheetState and snackbarHostState passed in are kept
    // for as long as this call stays in the composition. Later arguments are ignored.
    return remember { BottomSheetScaffoldState(sheetState, snackbarHostState) }
}

/**
 * ZMPrismBottomSheet
 *
 * A standard Zoom Prism bottom sheet that can be expanded and collapsed.
 * The component utilizes the BottomSheetScaffold component from the Compose Material library.
 *
 * @param modifier The modifier to be applied to the component.
 * @param scaffoldState The state of the bottom sheet. (Use [rememberZMStandardBottomSheetState] to create the state)
 * @param sheetPeekHeight The height of the bottom sheet when it is collapsed.
 * @param variations The variations of the bottom sheet.
 * @param customSheetContainerColor Custom color for the top section of the bottom sheet.
 * @param customContainerColor Custom color for the bottom section of the bottom sheet.
 * @param fullScreenTitle The title of the full-screen mode of the bottom sheet.
 * @param fullScreenCloseIconAcc The accessibility label for the close icon in full-screen mode.
 * @param fullScreenActions The actions of the full-screen mode of the bottom sheet.
 * @param sheetContent The content to be shown within the bottom sheet.
 * @param content The main content behind the bottom sheet.
 * @see ZMPrismBottomSheet
 * @see ZMBottomSheetVariations
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZMStandardBottomSheet(
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberZMStandardBottomSheetState(),
    sheetContent: @Composable ColumnScope.() -> Unit,
    variations: ZMBottomSheetVariations = ZMBottomSheetVariations.Default,
    sheetPeekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
    customSheetContainerColor: Color? = null,
    customContainerColor: Color? = null,
    fullScreenTitle: String = "",
    fullScreenCloseIconAcc: String,
    fullScreenActions: @Composable RowScope.() -> Unit = { },
    content: @Composable (PaddingValues) -> Unit,
) {

    // This scope belongs to the composition, so the collapse started from the top bar's close
    // button is cancelled if the sheet leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Whether the sheet shows its full-screen top bar instead of the drag handle.
    var showTopBar by remember { mutableStateOf(false) }

    // Keying on scaffoldState restarts the collector if a different state object is passed.
    // Otherwise one collector runs for the sheet's whole life.
    LaunchedEffect(key1 = scaffoldState) {
        // The flow reads targetValue rather than currentValue, so the top bar appears as soon as a
        // drag or animation heads toward Expanded, not only after it settles. Expanded gives true,
        // and both Hidden and PartiallyExpanded give false.
        snapshotFlow {
            scaffoldState.bottomSheetState.targetValue
        }.collect { sheetValue ->
            showTopBar = !(sheetValue == SheetValue.Hidden || sheetValue == SheetValue.PartiallyExpanded)
        }
    }

    // If the bottom sheet is not below half expanded, we set the shape to rectangle shape.
    val shapeForSheet =
        if (showTopBar)
            // A sheet showing the top bar uses square corners. Otherwise only the two top corners
            // are rounded by ROUND_CORNER_RADIUS.
            RectangleShape
        else
            RoundedCornerShape(
                topStart = ROUND_CORNER_RADIUS,
                topEnd = ROUND_CORNER_RADIUS,
            )

    // A non-null custom color always wins; null falls back to the variation's sheet color. The
    // same rule picks the scaffold's background color below.
    val sheetContainerColor =
        if (customSheetContainerColor != null) customSheetContainerColor else variations.sheetContainerColor

    val containerColor =
        if (customContainerColor != null) customContainerColor else variations.containerColor

    // While the top bar is shown, sheetSwipeEnabled is false, so an expanded sheet can only be
    // collapsed by the close button or by code calling the sheet state. Content colors are left
    // Unspecified, so the sheet and its body do not set a content color here.
    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = shapeForSheet,
        sheetContainerColor = sheetContainerColor,
        sheetContentColor = Color.Unspecified,
        sheetDragHandle = {
            if (showTopBar) {
                // The full-screen bar replaces the drag handle slot, so the two are never shown
                // together.
                ZMBottomSheetTopBar(
                    variations = variations,
                    title = fullScreenTitle,
                    closeIconAcc = fullScreenCloseIconAcc,
                    onCloseClicked = {
                        coroutineScope.launch {
                            // partialExpand suspends until the animation ends. If the coroutine is
                            // cancelled first, the next line does not run, and the flag is left to
                            // the collector.
                            scaffoldState.bottomSheetState.partialExpand()
                            // The collector above also clears the flag once the target becomes
                            // PartiallyExpanded. This assignment happens only after the collapse
                            // has finished.
                            showTopBar = false
                        }
                    },
                    actions = fullScreenActions
                )
            } else {
                // Shown whenever the sheet is not heading to Expanded, including at its initial
                // PartiallyExpanded value.
                ZMBottomSheetDragHandle(variations)
            }
        },
        sheetSwipeEnabled = !showTopBar,
        containerColor = containerColor,
        contentColor = Color.Unspecified,
        content = content
    )
}

/**
 * Preview of the standard sheet with a 148 dp peek height. It shows a snackbar shown through the
 * scaffold and a button that expands the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewStandardBottomSheet() {
    ZMPrismTheme(
        flavor = ZMPrismThemeFlavor.FollowSystem
    ) {
        // The same state object is handed to the sheet and used by both buttons, so their calls
        // act on the sheet on screen.
        val scaffoldState = rememberZMStandardBottomSheetState()

        val coroutineScope = rememberCoroutineScope()

        ZMStandardBottomSheet(
            scaffoldState = scaffoldState,
            sheetPeekHeight = 148.dp,
            fullScreenTitle = "Title",
            fullScreenCloseIconAcc = "Close",
            sheetContent = {
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("Content Sheet Content")

                    Button(
                        onClick = {
                            coroutineScope.launch {
                                // The scaffold hosts this snackbarHostState, so the message
                                // appears in the scaffold and the coroutine suspends until the
                                // snackbar is dismissed.
                                scaffoldState.snackbarHostState.showSnackbar(
                                    message = "Snack Bar Message"
                                )
                            }

                        }
                    ) {
                        Text("Show Snack Bar")
                    }
                }
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalZMPrismColors.current.bg_default),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Content Behind Sheet")

                Button(
                    onClick = {
                        coroutineScope.launch {
                            // expand moves the target to Expanded, which makes the collector show
                            // the top bar and disable swiping.
                            scaffoldState.bottomSheetState.expand()
                        }

                    }
                ) {
                    Text("Expand Sheet")
                }
            }
        }
    }
}

/**
 * Creates a [SheetState] that is remembered across recompositions.
 * The default [SheetState] is:
 * state = SheetState(
 * skipPartiallyExpanded = true,
 * initialValue = SheetValue.Hidden,
 * skipHiddenState = false
 * )
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberZMModalBottomSheetState(): SheetState {
    // No key is given, so the same SheetState is kept across recompositions at this call site.
    return remember {
        // With skipPartiallyExpanded true, the sheet moves only between Hidden and Expanded.
        // Starting Hidden lets the modal animate in when it first appears.
        SheetState(
            skipPartiallyExpanded = true,
            initialValue = SheetValue.Hidden,
            confirmValueChange = { true },
            skipHiddenState = false
        )
    }
}

/***
 * ZMPrismBottomSheet
 *
 * A modal bottom sheet that can be swiped up and down to expand and collapse.
 * The component utilizes the ModalBottomSheet component from the Compose Material library.
 *
 * @param modifier The modifier to be applied to the component.
 * @param sheetState The state of the bottom sheet. (Use [rememberZMModalBottomSheetState] to create the state)
 * @param customContainerColor Custom color for the bottom sheet.
 * @param variations The variations of the bottom sheet. (specify the surface color)
 * @param dragHandle The drag handle of the bottom sheet.
 * @param onDismissRequest The callback to be invoked when the bottom sheet is dismissed.
 * @param content The content of the bottom sheet.
 *
 * @see ZMPrismBottomSheet
 * @see ZMBottomSheetVariations
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZMModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberZMModalBottomSheetState(),
    customContainerColor: Color? = null,
    variations: ZMBottomSheetVariations = ZMBottomSheetVariations.Default,
    dragHandle: @Composable (() -> Unit) = {
        ZMBottomSheetDragHandle(variations)
    },
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {

    // Unlike the standard sheet, the modal has a single container color, taken from
    // customContainerColor if it is non-null, otherwise from variations.
    val containerColor =
        if (customContainerColor != null) customContainerColor else variations.containerColor

    // The modal always keeps its rounded top corners; it has no full-screen square shape.
    val shapeForSheet = RoundedCornerShape(
        topStart = ROUND_CORNER_RADIUS,
        topEnd = ROUND_CORNER_RADIUS
    )

    // ModalBottomSheet shows as long as it is composed. Callers remove it in onDismissRequest, as
    // the preview does by clearing its flag.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = shapeForSheet,
        containerColor = containerColor,
        contentColor = Color.Unspecified,
        dragHandle = dragHandle,
        content = content
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewZMModalBottomSheet() {
    // rememberSaveable keeps the open flag across configuration changes.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }

    ZMPrismTheme(
        flavor = ZMPrismThemeFlavor.FollowSystem
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalZMPrismColors.current.bg_default),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Button(
                onClick = {
                    openBottomSheet = !openBottomSheet
                }
            ) {
                Text("Open")
            }
        }

        // The sheet exists only while the flag is true. Dismissing sets the flag to false, which
        // removes the sheet from the composition.
        if (openBottomSheet) {
            // Every parameter except the callback and content is left at its default, so this uses
            // the modal state, default variations, and the default drag handle.
            ZMModalBottomSheet(
                onDismissRequest = { openBottomSheet = false }
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // These spacers add 16 dp above and below the text, on top of the column's 16
                    // dp padding.
                    Spacer(modifier = Modifier.size(16.dp))

                    Text("Modal Sheet Content")
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ZMBottomSheetDragHandle(
    variations: ZMBottomSheetVariations
) {
    // The handle is drawn as a 32 by 4 dp bar. Its 100 dp corner is larger than half the height,
    // and Compose clamps corner sizes to half the shorter side, so both ends are fully round.
    BottomSheetDefaults.DragHandle(
        width = 32.dp,
        height = 4.dp,
        shape = RoundedCornerShape(100.dp),
        color = variations.dragHandleColor
    )
}

/**
 * Full-screen header for the standard sheet. It has a close button on the left, the title, and the
 * caller's actions. Clicks only call onCloseClicked; any collapsing is done by the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ZMBottomSheetTopBar(
    variations: ZMBottomSheetVariations,
    title: String,
    closeIconAcc: String,
    onCloseClicked: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {

    // Set the colors of the top bar
    val topBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = variations.containerColor,
        navigationIconContentColor = variations.topBarContentColor,
        titleContentColor = variations.topBarContentColor,
        actionIconContentColor = variations.topBarContentColor
    )

    // The bar's background uses variations.containerColor, not the custom colors passed to
    // ZMStandardBottomSheet. Its icon, title, and action colors all use topBarContentColor.
    TopAppBar(
        title = {
            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 28.sp,
                textAlign = TextAlign.Start
            )
        },
        navigationIcon = {
            IconButton(onClick = onCloseClicked) {
                // The 24 dp icon with 4 dp padding fills a 32 dp area inside the IconButton.
                // closeIconAcc is its only text for accessibility services.
                Icon(
                    imageVector = ZMPrismIcons.Filled.Close,
                    contentDescription = closeIconAcc,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(24.dp)
                )
            }
        },
        actions = actions,
        colors = topBarColors,
    )
}

/**
 * One radius shared by the top corners of both sheets; it is private to this file.
 */
private val ROUND_CORNER_RADIUS = 16.dp

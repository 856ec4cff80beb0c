/*
 * The looks a Prism bottom sheet comes in: each variation fixes the sheet's surface, the page color
 * behind it, the drag handle and the full-screen top bar's icons and title.
 */
package us.zoom.prism.compose.widgets.bottomsheet

import androidx.compose.ui.graphics.Color

enum class ZMBottomSheetVariations(
    val sheetContainerColor: Color,
    val containerColor: Color,
    val dragHandleColor: Color,
    val topBarContentColor: Color,
) {
    Default(
        sheetContainerColor = Color(0xFFFFFFFF),
        containerColor = Color(0xFFF7F7FA),
        dragHandleColor = Color(0xFFBABACC),
        topBarContentColor = Color(0xFF232333),
    ),
}

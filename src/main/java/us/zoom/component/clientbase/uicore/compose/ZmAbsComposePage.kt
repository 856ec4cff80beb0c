/*
 * A page drawn with Compose that a screen's UI state can ask to show (a bottom-sheet page, a
 * dialog page); each page draws itself in MainPage.
 */
package us.zoom.component.clientbase.uicore.compose

import androidx.compose.runtime.Composable

abstract class ZmAbsComposePage {

    @Composable
    abstract fun MainPage()
}

/*
 * What a Zapp dialog runs: one listener per button (given the dialog and the tapped button) and
 * one for a cancel. Listeners can't go into the fragment's arguments, so they travel through the
 * activity's ZappDialogViewModel.
 */
package us.zoom.zapp.customview.dialog.data

import android.widget.Button
import us.zoom.zapp.customview.dialog.view.ZappDialogFragment

data class ZappDialogListeners(
    val first: ((ZappDialogFragment, Button) -> Unit)? = null,
    val second: ((ZappDialogFragment, Button) -> Unit)? = null,
    val cancel: ((ZappDialogFragment) -> Unit)? = null,
)

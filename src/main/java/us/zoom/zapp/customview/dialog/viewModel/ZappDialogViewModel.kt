/*
 * Carries the listeners of the Zapp dialog shown from an activity to the dialog fragment; the
 * latest show from that activity sets them.
 */
package us.zoom.zapp.customview.dialog.viewModel

import androidx.lifecycle.ViewModel
import us.zoom.zapp.customview.dialog.data.ZappDialogListeners

class ZappDialogViewModel : ViewModel() {
    var listeners: ZappDialogListeners? = null
}

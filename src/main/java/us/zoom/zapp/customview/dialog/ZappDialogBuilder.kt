/*
 * Collects, in the block given to ZappDialogFragment.showFromActivity, what the dialog shows and
 * runs. A button given no dismiss flag closes the dialog after its listener.
 */
package us.zoom.zapp.customview.dialog

import android.widget.Button
import androidx.annotation.StringRes
import us.zoom.zapp.customview.dialog.data.ZappDialogListeners
import us.zoom.zapp.customview.dialog.data.ZappDialogParams
import us.zoom.zapp.customview.dialog.view.ZappDialogFragment

class ZappDialogBuilder {
    /**
     * Each setter swaps in a changed copy, so a params object already returned by getParams stays
     * as it was.
     */
    private var params = ZappDialogParams()
    private var listeners = ZappDialogListeners()

    fun title(title: String) {
        params = params.copy(title = title)
    }

    /**
     * Both title forms can be set together; each call keeps the other field.
     */
    fun title(@StringRes titleRes: Int) {
        params = params.copy(titleRes = titleRes)
    }

    fun message(message: String) {
        params = params.copy(message = message)
    }

    fun message(@StringRes messageRes: Int) {
        params = params.copy(messageRes = messageRes)
    }

    fun firstButton(
        text: String? = null,
        @StringRes textRes: Int? = null,
        dismissOnClick: Boolean? = null,
        onClick: ((ZappDialogFragment, Button) -> Unit)? = null,
    ) {
        // Every call sets all three button params and the listener at once, so a later call
        // passing only onClick clears the text, text resource and dismiss flag set earlier.
        params = params.copy(first = text, firstRes = textRes, dismissOnFirst = dismissOnClick)
        listeners = listeners.copy(first = onClick)
    }

    fun secondButton(
        text: String? = null,
        @StringRes textRes: Int? = null,
        dismissOnClick: Boolean? = null,
        onClick: ((ZappDialogFragment, Button) -> Unit)? = null,
    ) {
        // The same overwrite rule as for the first button holds here.
        params = params.copy(second = text, secondRes = textRes, dismissOnSecond = dismissOnClick)
        listeners = listeners.copy(second = onClick)
    }

    fun onCancel(listener: (ZappDialogFragment) -> Unit) {
        // Only one cancel listener is kept; a second call replaces the first.
        listeners = listeners.copy(cancel = listener)
    }

    fun cancelOnTouchOutside(cancel: Boolean) {
        params = params.copy(cancelOnTouchOutside = cancel)
    }

    fun getParams(): ZappDialogParams = params

    fun getListeners(): ZappDialogListeners = listeners
}

/*
 * An alert the share-out features show the user.
 */
package us.zoom.feature.shareout.data

import androidx.annotation.StringRes

sealed class ShareOutAlert {

    /** An alert whose message is a string resource. */
    data class StringResourceAlert(@StringRes val resId: Int) : ShareOutAlert()
}

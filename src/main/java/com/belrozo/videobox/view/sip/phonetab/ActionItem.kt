/*
 * Pairs a banner action's display value with the listener run on tap.
 */
package com.belrozo.videobox.view.sip.phonetab

import android.view.View

open class ActionItem(
    val clickable: Any?,
    val clickListener: View.OnClickListener
)

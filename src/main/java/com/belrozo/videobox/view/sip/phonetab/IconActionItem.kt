/*
 * Icon banner action; its iconRes doubles as the base clickable value.
 */
package com.belrozo.videobox.view.sip.phonetab

import android.view.View

class IconActionItem(
    val iconRes: Int,
    val iconDesc: String,
    clickListener: View.OnClickListener
) : ActionItem(iconRes, clickListener)

/*
 * Text banner action; its text doubles as the base clickable value.
 */
package com.belrozo.videobox.view.sip.phonetab

import android.view.View

class TextActionItem(
    val text: String,
    clickListener: View.OnClickListener
) : ActionItem(text, clickListener)

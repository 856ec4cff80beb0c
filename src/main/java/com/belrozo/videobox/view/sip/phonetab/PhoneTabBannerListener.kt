/*
 * Told by PhoneTabBannerViewModel when its banner comes on screen.
 */
package com.belrozo.videobox.view.sip.phonetab

fun interface PhoneTabBannerListener {
    fun onShow()
}

/*
 * The local user's standing toward the web whiteboard share: whether they may share it (see
 * WebWbPermissionChecker) and whether they chose the classic whiteboard instead.
 */
package com.belrozo.videobox.webwb.utils

object WebWbShareState {

    @Volatile
    private var openOldWb = false

    @JvmStatic
    fun canShare(): Boolean = WebWbPermissionChecker.canShareWhiteboard()

    @JvmStatic
    fun setOpenOldWb(open: Boolean) {
        openOldWb = open
    }

    @JvmStatic
    fun isOpenOldWb(): Boolean = openOldWb
}

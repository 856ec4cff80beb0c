/*
 * Defaults of the share module: the conference instance a share belongs to when none is named is
 * the current one.
 */
package us.zoom.share.base

import com.belrozo.videobox.conference.module.confinst.ConfInstManager

object ShareDefaults {

    @JvmStatic
    fun defaultConfInstanceType(): Int = ConfInstManager.getInstance().getCurrentConfInstType()
}

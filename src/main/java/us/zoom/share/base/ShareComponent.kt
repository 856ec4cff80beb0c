/*
 * The share component of the meeting: its engine says what this client shares now.
 */
package us.zoom.share.base

import com.belrozo.videobox.conference.module.confinst.ConfInstManager

object ShareComponent {

    /** This client's share engine: whether it sends a share and whether it is a direct-share client. */
    class ShareEngine {
        val isSharing: Boolean
            get() = ConfInstManager.getInstance().getCurrentConfInstance().isSharing()

        val isDirectShare: Boolean
            get() = ConfInstManager.getInstance().getDefaultConfContext().isDirectShareClient()
    }

    private val engine = ShareEngine()

    @JvmStatic
    fun getEngine(): ShareEngine = engine
}

/*
 * The share component of the meeting: its engine says what this client shares now; its share
 * module and share sessions (the annotation session under its key) serve the share features.
 */
package us.zoom.share.base

import com.belrozo.videobox.conference.jni.annotation.AnnotationSession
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

    private const val ANNOTATION_SESSION_KEY = "annotation"

    /** The share module; the meeting binds its providers into it. */
    @JvmStatic
    val shareModule = DefaultShareModule()

    private val sessionManager = ShareSessionManager(shareModule).apply {
        putSession(ANNOTATION_SESSION_KEY, AnnotationSession.getInstance())
    }

    @JvmStatic
    fun getShareSessionManager(): ShareSessionManager = sessionManager

    @JvmStatic
    fun getAnnotationSessionKey(): String = ANNOTATION_SESSION_KEY
}

/*
 * The app's share module. Until the meeting binds its providers it answers with the providers'
 * defaults (nothing shared, nothing valid). Share sources are judged by the bound share provider:
 * a source the meeting knows as valid is this client's own, and its meeting-side id is the handle
 * the meeting gives it.
 */
package us.zoom.share.base

import us.zoom.share.base.provider.MeetingAnnotationProvider
import us.zoom.share.base.provider.MeetingShareProvider
import us.zoom.share.base.provider.MeetingStatusProvider
import us.zoom.share.base.utils.ShareController
import us.zoom.share.base.utils.ShareFeature
import us.zoom.share.base.utils.SharePolicy
import us.zoom.share.base.utils.ShareSession
import us.zoom.share.base.utils.ShareView

class DefaultShareModule : ShareModule {

    @Volatile
    var meetingStatusProvider: MeetingStatusProvider = object : MeetingStatusProvider {}
        private set

    @Volatile
    var meetingShareProvider: MeetingShareProvider = object : MeetingShareProvider {}
        private set

    @Volatile
    var meetingAnnotationProvider: MeetingAnnotationProvider = object : MeetingAnnotationProvider {}
        private set

    /** The share mode the meeting set; 0 until set. */
    @Volatile
    private var mode = 0

    override val sharePolicy = SharePolicy()

    override val shareView = ShareView()

    override val shareFeature = ShareFeature()

    override val shareState: Int
        get() = mode

    override fun setShareMode(mode: Int) {
        this.mode = mode
    }

    override fun bindProviders(
        meetingStatusProvider: MeetingStatusProvider,
        meetingShareProvider: MeetingShareProvider,
        meetingAnnotationProvider: MeetingAnnotationProvider
    ) {
        this.meetingStatusProvider = meetingStatusProvider
        this.meetingShareProvider = meetingShareProvider
        this.meetingAnnotationProvider = meetingAnnotationProvider
    }

    override val shareSession: ShareSession = object : ShareSession {
        override fun isShareSourceValid(confInstanceType: Int, shareSourceId: Long): Boolean =
            meetingShareProvider.isShareSourceValid(confInstanceType, shareSourceId)

        override fun getMeetingShareSourceId(confInstanceType: Int, shareSourceId: Long): Long =
            meetingShareProvider.getShareSourceHandle(confInstanceType, shareSourceId)

        override fun getDefaultShareSourceId(confInstanceType: Int): Long {
            val shown = meetingShareProvider.getPipShareSource(false)
            return if (shown != null && shown.first == confInstanceType) shown.second else 0
        }
    }

    override val shareController: ShareController = object : ShareController {
        override fun getMeetingShareSourceId(confInstanceType: Int): Long {
            val sourceId = shareSession.getDefaultShareSourceId(confInstanceType)
            return if (shareSession.isShareSourceValid(confInstanceType, sourceId)) {
                shareSession.getMeetingShareSourceId(confInstanceType, sourceId)
            } else 0
        }
    }
}

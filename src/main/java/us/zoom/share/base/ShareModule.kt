/*
 * Declares what a share module exposes: policy, controller, view, session and feature objects, an
 * integer share state, a mode setter, and a way to hand it the three meeting providers.
 */
package us.zoom.share.base

import us.zoom.share.base.provider.MeetingAnnotationProvider
import us.zoom.share.base.provider.MeetingShareProvider
import us.zoom.share.base.provider.MeetingStatusProvider
import us.zoom.share.base.utils.SharePolicy
import us.zoom.share.base.utils.ShareController
import us.zoom.share.base.utils.ShareFeature
import us.zoom.share.base.utils.ShareSession
import us.zoom.share.base.utils.ShareView

interface ShareModule {

    val sharePolicy: SharePolicy
    fun setShareMode(mode: Int)
    /**
     * The parameters come in status, share, annotation order, while MeetingProviders lists share,
     * status, annotation.
     */
    fun bindProviders(meetingStatusProvider: MeetingStatusProvider, meetingShareProvider: MeetingShareProvider, meetingAnnotationProvider: MeetingAnnotationProvider)
    val shareController: ShareController
    val shareView: ShareView
    val shareSession: ShareSession
    val shareFeature: ShareFeature
    val shareState: Int

}

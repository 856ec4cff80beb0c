/*
 * The meeting's providers for the share module: the meeting's share operations, and the default
 * status and annotation answers. bindTo hands them to a share module.
 */
package com.belrozo.videobox.conference.ui.share

import us.zoom.share.base.ShareModule
import us.zoom.share.base.provider.MeetingAnnotationProvider
import us.zoom.share.base.provider.MeetingProviders
import us.zoom.share.base.provider.MeetingShareProvider
import us.zoom.share.base.provider.MeetingStatusProvider

class MeetingProvidersImpl : MeetingProviders {

    override val shareProvider: MeetingShareProvider = MeetingShareProviderImpl()

    override val statusProvider: MeetingStatusProvider = object : MeetingStatusProvider {}

    override val annotationProvider: MeetingAnnotationProvider = object : MeetingAnnotationProvider {}

    fun bindTo(module: ShareModule) {
        module.bindProviders(statusProvider, shareProvider, annotationProvider)
    }
}

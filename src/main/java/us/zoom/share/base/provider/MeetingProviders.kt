/*
 * Groups the share, status and annotation providers that ShareModule.bindProviders takes as
 * separate arguments.
 */
package us.zoom.share.base.provider

interface MeetingProviders {

    val shareProvider: MeetingShareProvider

    val statusProvider: MeetingStatusProvider

    val annotationProvider: MeetingAnnotationProvider
}

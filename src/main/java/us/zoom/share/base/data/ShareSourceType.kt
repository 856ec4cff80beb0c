/*
 * Tags the kind of a ShareSource; ShareSource.kind only ever yields the Normal and My cases, never
 * UnknownShareSourceType.
 */
package us.zoom.share.base.data

sealed class ShareSourceType {
    object UnknownShareSourceType : ShareSourceType()

    /**
     * share source type of [ShareSource.NormalShareSource]
     */
    object NormalShareSourceType : ShareSourceType()

    /**
     * share source type of [ShareSource.MyShareSource]
     */
    object MyShareSourceType: ShareSourceType()
}

/*
 * What a share-out shows: the kind of content shared.
 */
package us.zoom.feature.shareout.data

import us.zoom.share.base.data.ShareOutOptionType

data class ShareOutInfo(val type: ShareOutOptionType)

/*
 * The share-out state use case: where the share-out's capture is.
 */
package us.zoom.feature.shareout.usecase

class ShareOutStateUseCase

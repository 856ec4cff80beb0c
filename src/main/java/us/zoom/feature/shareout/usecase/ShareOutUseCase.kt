/*
 * The share-out use case: starting and stopping a share-out.
 */
package us.zoom.feature.shareout.usecase

class ShareOutUseCase

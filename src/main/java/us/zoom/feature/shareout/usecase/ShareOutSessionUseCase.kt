/*
 * The share-out session use case: the meeting share session a share-out sends to.
 */
package us.zoom.feature.shareout.usecase

class ShareOutSessionUseCase

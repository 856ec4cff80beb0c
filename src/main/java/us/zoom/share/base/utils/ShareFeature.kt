/*
 * The share module's feature part (the share features this build has).
 */
package us.zoom.share.base.utils

class ShareFeature

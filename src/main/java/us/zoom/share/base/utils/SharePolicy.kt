/*
 * The share module's policy part (what sharing the meeting allows).
 */
package us.zoom.share.base.utils

class SharePolicy

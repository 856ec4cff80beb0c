/*
 * The share module's view part (where shares are shown).
 */
package us.zoom.share.base.utils

class ShareView

/*
 * The state shared by every node of the clips screen tree; each ZClipsNode reaches the same
 * instance.
 */
package us.zoom.zclips.ui

import androidx.lifecycle.ViewModel

class ZClipsGlobalViewModel : ViewModel()

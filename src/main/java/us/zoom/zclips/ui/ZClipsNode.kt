/*
 * Declares a tree node with a parent, named children, a shared ViewModel and lifecycle hooks that
 * do nothing by default.
 */
package us.zoom.zclips.ui

interface ZClipsNode {
    val parent: ZClipsNode?
    val children: Map<String, ZClipsNode>
    val viewModel: ZClipsGlobalViewModel
    fun setParent(node: ZClipsNode)
    fun setChildren(children: Map<String, ZClipsNode>)
    fun initialize() {}
    fun onEnter() {}
    fun onExit() {}
    fun onReset() {}
}

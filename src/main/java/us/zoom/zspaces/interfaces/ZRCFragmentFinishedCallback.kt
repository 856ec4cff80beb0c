/*
 * Defines a one-method callback that implementers receive as a bare notification.
 */
package us.zoom.zspaces.interfaces

interface ZRCFragmentFinishedCallback {
    /**
     * Takes no arguments and returns nothing, so no result is passed.
     */
    fun onZRCFragmentFinished()
}

/*
 * Orders chat input action items by ascending getAction() value and returns 0 for equal actions,
 * which leaves their relative order to the sorting routine.
 */
package us.zoom.zmsg.model

import java.util.Comparator

import us.zoom.zmsg.fragment.MMChatInputFragment

class ActionComparator : Comparator<MMChatInputFragment.ActionItem> {
    override fun compare(lhs: MMChatInputFragment.ActionItem, rhs: MMChatInputFragment.ActionItem): Int {
        val left = lhs.getAction()
        val right = rhs.getAction()
        return when {
            left < right -> -1
            left > right -> 1
            else -> 0
        }
    }
}

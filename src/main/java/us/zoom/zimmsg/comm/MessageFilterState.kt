/*
 * Holds mutable settings for message filtering: an on/off flag, a map from message type to a set
 * of action ids, a set of seen types, and a list of per-message action factories that may return
 * null.
 */
package us.zoom.zimmsg.comm

import us.zoom.zmsg.view.mm.MessageItem
import us.zoom.zmsg.view.mm.message.MessageActionItem

class MessageFilterState {

    /** Filter switch. */
    var isEnabled: Boolean = false

    /** Mapping from message types to message actions. */
    val filters: HashMap<Int, Set<Int>> = HashMap()

    /** Set of message types. */
    val seenTypes: HashSet<Int> = HashSet()

    /** Type-specific actions. */
    val typeActions: ArrayList<(MessageItem) -> MessageActionItem?> = ArrayList()

    /** Convenience method, associates all actions with all types. */
    fun mapTypesToActions(
        msgTypes: List<Int>,
        actions: Set<Int>,
    ) {
        // Every listed type gets the same set instance and replaces any earlier entry for that
        // type.
        msgTypes.forEach { type -> filters[type] = actions }
    }

}

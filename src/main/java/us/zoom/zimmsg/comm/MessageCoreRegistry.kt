/*
 * Holds message cores keyed by an Int type, and exposes its mutable backing map directly through
 * cores.
 */
package us.zoom.zimmsg.comm

import us.zoom.zmsg.message.core.MessageCore

open class MessageCoreRegistry {

    private val coreByType: HashMap<Int, MessageCore> = HashMap()

    /** Raw access to the backing map of cores. */
    val cores: HashMap<Int, MessageCore>
        get() = coreByType

}

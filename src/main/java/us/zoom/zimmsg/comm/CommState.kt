/*
 * Groups the message filter state, the core registry and the action registry in one holder; each
 * is a var, so callers can replace a whole part.
 */
package us.zoom.zimmsg.comm

class CommState {

    /** Message filter state, see [MessageFilterState]. */
    var messageFilter = MessageFilterState()

    /** Registry of message cores, see [MessageCoreRegistry]. */
    var coreRegistry = MessageCoreRegistry()

    /** Registry of message actions, see [MessageActionRegistry]. */
    var actionRegistry = MessageActionRegistry()

}

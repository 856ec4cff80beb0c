/*
 * Maps each message item action to the one handler that processes it, and every registration
 * method writes into the same HashMap. Writing a handler for an action replaces any earlier
 * handler for that action, so the last registration wins. Lambdas are wrapped in ActionHandler so
 * that they fit the handler interface and can be stored with the other handlers.
 */
package us.zoom.zimmsg.comm

import androidx.fragment.app.Fragment
import us.zoom.zmsg.message.MessageItemActionHandler
import us.zoom.zmsg.view.mm.MessageEvent
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.message.AbsMessageView

open class MessageActionRegistry {

    private val handlersByAction: HashMap<MessageItemAction, MessageItemActionHandler<out MessageEvent>> =
        HashMap()

    /**
     * Returns the backing map itself, so callers can read or change registrations directly.
     */
    val handlers: HashMap<MessageItemAction, MessageItemActionHandler<out MessageEvent>>
        get() = handlersByAction

    /**
     * Register a handler for the given actions, which it is assumed the handler itself provides.
     */
    fun registerHandler(handler: MessageItemActionHandler<out MessageEvent>) {
        // A handler that lists several actions is stored once under each of them; an empty list
        // registers nothing.
        handler.supportedActions().forEach { action -> handlersByAction[action] = handler }
    }

    /**
     * Register a single handler for a single action.
     *
     * @param action The action type.
     * @param dispatcher A dispatcher of click events.
     */
    fun registerHandler(
        action: MessageItemAction,
        dispatcher: MessageItemActionHandler<out MessageEvent>,
    ) {
        handlersByAction[action] = dispatcher
    }

    /**
     * Register a lambda for a single action.
     *
     * @param action The type of action to handle.
     * @param block The actual handler.
     */
    fun <T : MessageEvent> registerAction(
        action: MessageItemAction,
        block: (MessageItemAction, T) -> Boolean,
    ) {
        handlersByAction[action] = ActionHandler(block, action)
    }

    /**
     * Register the same handler for multiple actions.
     *
     * @param actions The actions to handle.
     * @param dispatcher A click dispatcher.
     */
    fun registerHandlers(
        actions: List<MessageItemAction>,
        dispatcher: MessageItemActionHandler<out MessageEvent>,
    ) {
        actions.forEach { action -> handlersByAction[action] = dispatcher }
    }

    /** Convenience function for handlers. */
    fun registerHandlersVararg(
        vararg handlers: MessageItemActionHandler<out MessageEvent>,
    ) {
        // Handlers are registered in argument order, so when two of them claim the same action,
        // the later one is kept.
        handlers.forEach { handler -> registerHandler(handler) }
    }

    /**
     * Handles the given [action] for specific type [T] by invoking the [block].
     *
     * @param T The specific type of [MessageEvent] to be handled.
     * @param block Executed for a specific [action] and data [T].
     */
    internal class ActionHandler<T : MessageEvent>(
        private val block: (MessageItemAction, T) -> Boolean,
        private val action: MessageItemAction,
    ) : MessageItemActionHandler<T> {

        /**
         * Reports only the single action it was built with, so registering this handler through
         * registerHandler(handler) maps just that action.
         */
        override fun supportedActions(): List<MessageItemAction> = listOf(action)

        /**
         * Returns the lambda's Boolean result unchanged and never passes the fragment or bus to
         * it.
         */
        override fun handleAction(
            fragment: Fragment,
            bus: AbsMessageView.Listener,
            action: MessageItemAction,
            data: T,
        ) = block(action, data)
    }

}

/*
 * Checks the message-action registry held by CommState and the type-to-action filter in
 * MessageFilterState. Handlers are registered either as MessageItemActionHandler instances that
 * list their supportedActions, or as lambdas bound to one action through registerAction.
 * BaseMessageHandler.dispatch returns the result of the handler registered for the action, or
 * false when none is. Each handler logs name:action, so the test can see which registration
 * received each dispatch.
 */
package us.zoom.zimmsg.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.message.MessageItemActionHandler;
import us.zoom.zmsg.view.mm.MessageEvent;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

/** The chat page's registries: the last registration of an action wins; filters map types to actions. */
@RunWith(RobolectricTestRunner.class)
public class ChatRegistriesMessagingTest {

    /**
     * Builds a handler that claims every given action, logs each call and always reports the
     * action as handled.
     */
    private static MessageItemActionHandler<MessageEvent> handler(List<String> log, String name,
            MessageItemAction... actions) {
        return new MessageItemActionHandler<MessageEvent>() {
            public List<MessageItemAction> supportedActions() {
                return Arrays.asList(actions);
            }

            public boolean handleAction(Fragment fragment, AbsMessageView.Listener bus, MessageItemAction action,
                    MessageEvent data) {
                log.add(name + ":" + action);
                return true;
            }
        };
    }

    @Test
    public void lastRegistrationWins_andDispatchReachesIt() {
        CommState state = new CommState();
        MessageActionRegistry registry = state.getActionRegistry();
        List<String> log = new ArrayList<>();
        // Both handlers claim MessageItemClickAvatar, and the second one, registered later, must
        // be the one that receives it.
        registry.registerHandlersVararg(handler(log, "first", MessageItemAction.MessageItemClick, MessageItemAction.MessageItemClickAvatar),
                handler(log, "second", MessageItemAction.MessageItemClickAvatar));
        // This lambda returns false, so dispatch reports false even though the handler ran.
        registry.registerAction(MessageItemAction.MessageItemClickNo, (action, event) -> {
            log.add("lambda:" + action);
            return false;
        });
        AbsMessageView.Listener bus = (action, event) -> false;
        Fragment host = new Fragment();
        MessageEvent event = new MessageEvent(null);

        assertTrue(BaseMessageHandler.dispatch(registry, host, bus, MessageItemAction.MessageItemClick, event));
        assertTrue(BaseMessageHandler.dispatch(registry, host, bus, MessageItemAction.MessageItemClickAvatar, event));
        assertFalse(BaseMessageHandler.dispatch(registry, host, bus, MessageItemAction.MessageItemClickNo, event));
        // Nothing is registered for the emoji menu, so dispatch returns false and logs nothing.
        assertFalse(BaseMessageHandler.dispatch(registry, host, bus, MessageItemAction.MessageItemShowEmojiMenu, event));
        assertEquals(Arrays.asList("first:MessageItemClick", "second:MessageItemClickAvatar", "lambda:MessageItemClickNo"), log);
        // The size of 3 matches one entry per distinct action registered (click, avatar, no), so
        // the repeated avatar registration replaced an entry rather than adding one.
        assertEquals(3, registry.getHandlers().size());
        // Registering actions leaves the core registry empty.
        assertTrue(state.getCoreRegistry().getCores().isEmpty());
    }

    @Test
    public void filterMapsEveryListedTypeToTheSameActions() {
        MessageFilterState filter = new MessageFilterState();
        HashSet<Integer> actions = new HashSet<>(Arrays.asList(16, 21));
        // Types 0 and 4 both map to the very same set instance, not to copies, as assertSame
        // shows.
        filter.mapTypesToActions(Arrays.asList(0, 4), actions);
        assertSame(actions, filter.getFilters().get(0));
        assertSame(actions, filter.getFilters().get(4));
        // Mapping types to actions does not enable the filter.
        assertFalse(filter.isEnabled());
        // getTypeActions hands back a mutable list, since an added entry is counted on the next
        // call.
        filter.getTypeActions().add(item -> null);
        assertEquals(1, filter.getTypeActions().size());
    }
}

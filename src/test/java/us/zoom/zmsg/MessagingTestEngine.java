/*
 * Signs a fresh user on, adds a peer buddy, and creates groups and incoming messages directly in
 * the shared messenger. Static helpers open a chat page in a SimpleActivity, drain the main
 * looper, lay out the message list and search view trees. Every id carries an eight-character
 * random tag plus a per-instance counter, so objects from different tests differ in the messenger
 * singleton. Callers build state first and then call openChat, which idles and lays out so rows
 * exist. After later changes they call idle, then row or layout, to see the new rows.
 */
package us.zoom.zmsg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;

import org.robolectric.Robolectric;

import java.util.UUID;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.chat.ChatHelper;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** Sets the IM engine stand-in's state the way its server side would, with fresh ids per test. */
public final class MessagingTestEngine {

    /**
     * Taken from the module singleton, so its contents outlive one instance of this class; the
     * random tag is what keeps each test's ids apart.
     */
    public final ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
    /**
     * The first eight characters of a random UUID are hex, e.g. "3f9a1c0e", and are built into
     * every jid, group id and message id below.
     */
    public final String tag = UUID.randomUUID().toString().substring(0, 8);
    public final ZoomBuddy me = new ZoomBuddy("me-" + tag + "@xmpp.example", "Me " + tag, "me" + tag + "@example.com", "acct-" + tag);
    /**
     * bob has the same account id as me and is added as a buddy by the constructor; his jid is
     * also the second argument of every group made by group().
     */
    public final ZoomBuddy bob = new ZoomBuddy("bob-" + tag + "@xmpp.example", "Bob", "bob" + tag + "@example.com", "acct-" + tag);
    /**
     * One counter shared by group() and message(), rising by one per call: a group then a message
     * give "g-<tag>-1" and "m-<tag>-2" with time 2000.
     */
    private int next;

    public MessagingTestEngine() {
        messenger.signOn(me);
        messenger.addBuddy(bob);
        // Runs on every construction so FileProvider re-reads its roots for this test's data
        // folder instead of reusing those read in an earlier test.
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the roots it read in a static cache; each test has its own data folder. */
    private static void forgetFileProviderRoots() {
        try {
            // Reads FileProvider's private static cache by reflection; if the field cannot be read
            // the test fails at once with IllegalStateException.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first text view under root showing exactly that text. */
    public static android.widget.TextView findText(View root, String text) {
        // Checks the parent before its children, depth first; contentEquals compares the
        // characters shown, so the whole text must match, and null comes back when nothing does.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public ZoomGroup group(String name, boolean room) {
        // The id takes the next counter value; the group is marked as joined and registered with
        // the messenger before it is returned.
        ZoomGroup group = new ZoomGroup("g-" + tag + "-" + (++next), bob.getJid(), room);
        group.setGroupName(name);
        group.setAmIInGroup(true);
        messenger.addGroup(group);
        return group;
    }

    /** Opens a chat page the way ChatHelper does, laid out, with the engine's answers delivered. */
    public static SimpleActivity openChat(Class<? extends Fragment> page, String sessionId) {
        Bundle args = new Bundle();
        args.putString(ChatHelper.ARG_SESSION_ID, sessionId);
        // The page class and its arguments travel as intent extras, with the session id inside the
        // argument bundle under ChatHelper's key.
        Intent intent = new Intent().putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, page.getName())
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS, args);
        intent.setClassName("us.zoom.videomeetings", SimpleActivity.class.getName());
        // setup() takes the activity through create, start, resume and visible; idle then delivers
        // work posted during startup, and layout creates the rows tests click.
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        idle();
        layout(activity);
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static RecyclerView layout(SimpleActivity activity) {
        RecyclerView list = activity.findViewById(R.id.message_list);
        // measure(0, 0) passes unspecified specs; the fixed 1080 by 1920 layout is what binds
        // rows, and repeating it after a change rebinds from the adapter's current data.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The message row at that position of the chat page. */
    public static View row(SimpleActivity activity, int position) {
        // Lays out again before reading, so the child index equals the adapter position while
        // every row fits in 1920 pixels.
        return layout(activity).getChildAt(position);
    }

    /** The first view of that type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Returns root itself when it already matches the type; null when nothing in the tree
        // does.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public ZoomMessage message(String sessionId, ZoomBuddy from, String body) {
        // The time is 1000 ms times the counter, e.g. the third call gives 3000, so later messages
        // get later times; the message is delivered before it is returned, and callers may still
        // change its state before opening the page.
        ZoomMessage message = new ZoomMessage("m-" + tag + "-" + (++next), sessionId, from.getJid(),
                from.getScreenName(), body, 1000L * next, ZoomMessage.TYPE_TEXT);
        messenger.receiveMessage(message);
        return message;
    }
}

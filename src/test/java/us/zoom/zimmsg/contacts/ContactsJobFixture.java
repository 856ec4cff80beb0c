/*
 * Shared steps of the contacts job tests: sign the engine stand-in on as a fresh user (ids unique
 * per test, since the engine lives as long as the test JVM), start the app's home, open the page a
 * SimpleActivity intent names, and run the engine's answers.
 */
package us.zoom.zimmsg.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.SimpleActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

final class ContactsJobFixture {

    private static final AtomicInteger sRun = new AtomicInteger();

    /** The domain of this test's users; unique per call, so no state of another test matches. */
    final String domain = "xmpp" + sRun.incrementAndGet() + ".example.com";
    final ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
    final ZoomBuddy me = new ZoomBuddy("me@" + domain, "Mia Me", "mia@" + domain, "acct-me-" + domain);

    ContactsJobFixture() {
        messenger.signOn(me);
    }

    ZoomBuddy person(String name, String accountId) {
        String id = name.toLowerCase() + "@" + domain;
        ZoomBuddy buddy = new ZoomBuddy(id, name, name.toLowerCase() + "@mail." + domain, accountId);
        messenger.addBuddy(buddy);
        return buddy;
    }

    static IMActivity home() {
        return Robolectric.buildActivity(IMActivity.class).setup().get();
    }

    /** Opens the SimpleActivity the activity started last and returns its page. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T openStarted(ZMActivity from, Class<T> page) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no page was opened", next);
        assertEquals(SimpleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page.getName(), next.getStringExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS));
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(page.getName());
    }

    /** Runs the answers the engine posted. */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}

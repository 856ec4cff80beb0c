/*
 * Runs the route center against the route tables registered at app start under Robolectric. A
 * lookup by path returns the route's type, target and group. An activity route starts its target
 * with the caller's bundle as extras. A fragment route starts SimpleActivity, which shows the
 * fragment with the same arguments. A fragment path given as an intent extra makes the home screen
 * show that fragment. Robolectric's shadow activity records each started intent, so every
 * navigation is checked through getNextStartedActivity.
 */
package us.zoom.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.fragment.MyProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import us.zoom.bridge.core.RouteCenter;
import us.zoom.bridge.core.contants.BridgeConstants;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zmsg.mediaplayer.ZMMediaPlayerActivity;

/** The start registers the route tables; a path resolves and opens; routed extras reach the screen. */
@RunWith(RobolectricTestRunner.class)
public class BridgeRoutingTest {

    @Test
    public void startRegistersTablesOnce() {
        // The app's start created the bridge, so routes of the group and service tables resolve.
        ZmRouterInfo login = RouteCenter.findRoute("/zsignin/activity/login");
        // For this route the group matches the path's first segment: /zsignin/... resolves to
        // group zsignin.
        assertNotNull(login);
        assertEquals(ZmRouterType.ACTIVITY, login.getType());
        assertSame(LoginActivity.class, login.getTarget());
        assertEquals("zsignin", login.getGroup());
        // Repeated getInstance calls return a single bridge, the one the app start created.
        assertSame(ZmBridge.getInstance(), ZmBridge.getInstance());
    }

    @Test
    public void providerPathOutsideItsGroupResolvesThroughServiceTable() {
        // This provider's path starts with meeting but its group is videobox, so the route is
        // found through the service table rather than through its path's first segment.
        ZmRouterInfo meeting = RouteCenter.findRoute("/meeting/MeetingService");
        assertNotNull(meeting);
        assertEquals(ZmRouterType.PROVIDER, meeting.getType());
        assertEquals("videobox", meeting.getGroup());
        // A missing route in a known group and a path with no slashes both give null.
        assertNull(RouteCenter.findRoute("/zsignin/activity/nothing"));
        assertNull(RouteCenter.findRoute("nothing"));
    }

    @Test
    public void activityRouteOpensItsScreen() {
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("name", "ann");
        // navigate returns true, and the started intent carries the bundle's name entry as an
        // extra.
        assertTrue(RouteCenter.navigate(home, "/zsignin/activity/login", args));
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ann", next.getStringExtra("name"));

        // getNextStartedActivity removes the intent it returns, so the null below means neither of
        // these false navigations started anything.
        assertFalse(RouteCenter.navigate(home, "/meeting/MeetingService", null));
        assertFalse(RouteCenter.navigate(home, "/videobox/fragment/none", null));
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void fragmentRouteShowsPageInSimpleActivity() {
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("tab", 2);
        assertTrue(RouteCenter.navigate(home, "/videobox/fragment/myprofile", args));
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SimpleActivity.class.getName(), next.getComponent().getClassName());

        // SimpleActivity is built from the intent it was started with, so it reads the fragment
        // path and arguments from those extras and puts the fragment in android.R.id.content.
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        assertEquals("/videobox/fragment/myprofile", page.fragmentPath);
        MyProfileFragment shown = (MyProfileFragment) page.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertNotNull(shown);
        assertEquals(2, shown.requireArguments().getInt("tab"));
    }

    @Test
    public void homeShowsRoutedFragment() {
        // Opening the home screen with the FRAGMENT_PATH extra shows that fragment directly;
        // without the extra, fragmentPath stays null and the content container stays empty.
        Intent intent = new Intent().putExtra(BridgeConstants.FRAGMENT_PATH, "/videobox/fragment/myprofile");
        IMActivity home = Robolectric.buildActivity(IMActivity.class, intent).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MyProfileFragment);

        IMActivity plain = Robolectric.buildActivity(IMActivity.class).setup().get();
        assertNull(plain.fragmentPath);
        assertNull(plain.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void mediaPlayerGetsPathFromLaunch() {
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        // launch puts the path into the intent, and building the player from that intent gives it
        // back as mediaPath; a player started without that extra finishes itself at once.
        ZMMediaPlayerActivity.launch(home, "/sdcard/clip.mp4");
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        ZMMediaPlayerActivity player = Robolectric.buildActivity(ZMMediaPlayerActivity.class, next).setup().get();
        assertEquals("/sdcard/clip.mp4", player.mediaPath);
        assertFalse(player.isFinishing());

        ZMMediaPlayerActivity empty = Robolectric.buildActivity(ZMMediaPlayerActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}

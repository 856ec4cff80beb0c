/*
 * Builds LauncherActivity with Robolectric and expects it to finish after starting IMActivity. The
 * test then builds IMActivity from that same intent and checks three things: it is active, it is
 * the front ZMActivity, and it runs under the VideoBoxApplication instance.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import us.zoom.uicommon.activity.ZMActivity;

/** The launcher starts the app and opens the home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensHome() {
        // setup() drives the launcher through create, start and resume. The activity is already
        // finishing by then, so the hand-off to home happens during those lifecycle steps.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        assertTrue(launcher.get().isFinishing());
        Intent next = Shadows.shadowOf(launcher.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IMActivity.class.getName(), next.getComponent().getClassName());

        IMActivity home = Robolectric.buildActivity(IMActivity.class, next).setup().get();
        assertTrue(home.isActive());
        assertSame(home, ZMActivity.getFrontActivity());
        assertSame(VideoBoxApplication.getNonNullInstance(), home.getApplication());
        // Prints the started class and its title to the test output; this line asserts nothing.
        System.out.println("Started: " + home.getClass().getName() + " \"" + home.getTitle() + "\"");
    }
}

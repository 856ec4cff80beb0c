/*
 * Drives the phone-tab banner view model on Robolectric's main looper, advancing its clock by hand
 * to check the delay before a queue is shown, the ordering by type, the "n/total" numbering,
 * dismissal, and the show-now path. Each banner's listener appends its type name to shown, so that
 * list records the order in which banners actually reached the screen.
 */
package com.belrozo.videobox.view.sip.phonetab;

import static org.junit.Assert.*;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Phone-tab banners are queued, sorted by type, numbered and shown one at a time. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTabBannerViewModelTest {

    /**
     * Type names in the order the banners' listeners ran. The tests read this as the display
     * order.
     */
    private final List<String> shown = new ArrayList<>();

    /**
     * The content is the type name, and the listener records the moment this banner is shown.
     */
    private PhoneTabBannerBean banner(PhoneTabBannerType type) {
        return new PhoneTabBannerBean.Builder().setType(type).setContent(type.name())
                .setListener(() -> shown.add(type.name())).build();
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due, so posted
     * delays in the view model fire at set points.
     */
    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bannersAreSortedNumberedAndShownOneAtATime() {
        PhoneTabBannerViewModel vm = new PhoneTabBannerViewModel();
        vm.enqueueBanner(banner(PhoneTabBannerType.LOCATION_PERMISSION));
        // Half a second after the first enqueue, nothing is shown yet.
        idle(500);
        vm.enqueueBanner(banner(PhoneTabBannerType.E911));
        vm.enqueueBanner(banner(PhoneTabBannerType.LOCATION_SERVICE));
        // The same type is never queued twice.
        vm.enqueueBanner(banner(PhoneTabBannerType.E911));
        // By now 1400 ms have passed since the first enqueue but only 900 ms since the last, and
        // nothing is shown. The delay therefore restarts with each enqueue.
        idle(900);
        assertFalse(vm.hasCurrentBanner());

        // One second after the last enqueue the queue is sorted by priority and its head shown.
        idle(200);
        // 1100 ms after the last enqueue the head is shown: E911 sorts ahead of the two location
        // types, although it was queued second.
        PhoneTabBannerBean current = vm.getCurrentBannerLiveData().getValue();
        assertEquals(PhoneTabBannerType.E911, current.getType());
        // Three distinct types were queued; the second E911 was dropped, so the total is 3.
        assertEquals("1/3", current.getPageCount());
        assertEquals(Boolean.TRUE, vm.getBannerVisibleLiveData().getValue());
        // Only the head's listener has run; queued banners are not reported until they appear.
        assertEquals(List.of("E911"), shown);

        vm.dismissCurrentBanner();
        current = vm.getCurrentBannerLiveData().getValue();
        assertEquals(PhoneTabBannerType.LOCATION_SERVICE, current.getType());
        assertEquals("2/3", current.getPageCount());
        // A banner that takes over after a dismissal has getRequestAxFocus set.
        assertTrue(current.getRequestAxFocus());

        vm.dismissCurrentBanner();
        assertEquals("3/3", vm.getCurrentBannerLiveData().getValue().getPageCount());
        vm.dismissCurrentBanner();
        assertNull(vm.getCurrentBannerLiveData().getValue());
        // Dismissing the last banner clears the current value and turns visibility off. The shown
        // list then matches the sorted order, not the enqueue order.
        assertEquals(Boolean.FALSE, vm.getBannerVisibleLiveData().getValue());
        assertEquals(List.of("E911", "LOCATION_SERVICE", "LOCATION_PERMISSION"), shown);
    }

    @Test
    public void showNowDisplacesTheCurrentBannerToTheQueueFront() {
        PhoneTabBannerViewModel vm = new PhoneTabBannerViewModel();
        // With true, the banner appears at once, with no looper idling.
        vm.enqueueOrShowBanner(banner(PhoneTabBannerType.LOCATION_SERVICE), true);
        vm.enqueueOrShowBanner(banner(PhoneTabBannerType.E911), true);
        assertEquals(PhoneTabBannerType.E911, vm.getCurrentBannerLiveData().getValue().getType());
        // The displaced LOCATION_SERVICE banner is kept in the queue rather than dropped.
        assertTrue(vm.hasBannerOfType(PhoneTabBannerType.LOCATION_SERVICE));

        // A banner queued behind a shown one renumbers the set without waiting.
        vm.enqueueBanner(banner(PhoneTabBannerType.LOCATION_PERMISSION));
        // Three in the set: E911 on screen, with LOCATION_SERVICE and LOCATION_PERMISSION waiting.
        // The page count updates without advancing the clock.
        assertEquals("1/3", vm.getCurrentBannerLiveData().getValue().getPageCount());

        vm.removeBannersOfType(PhoneTabBannerType.LOCATION_SERVICE);
        assertFalse(vm.hasBannerOfType(PhoneTabBannerType.LOCATION_SERVICE));
        // Removing the type of the banner on screen brings up the next queued one.
        vm.removeBannersOfType(PhoneTabBannerType.E911);
        assertEquals(PhoneTabBannerType.LOCATION_PERMISSION, vm.getCurrentBannerLiveData().getValue().getType());
    }

    @Test
    public void aBannerShownBeforeTheQueuedOneAppearsStaysOnScreen() {
        PhoneTabBannerViewModel vm = new PhoneTabBannerViewModel();
        vm.enqueueBanner(banner(PhoneTabBannerType.LOCATION_PERMISSION));
        // Shown at once, before the delay for the queued LOCATION_PERMISSION banner has run.
        vm.enqueueOrShowBanner(banner(PhoneTabBannerType.E911), true);
        // The delay for the queued banner has now passed, yet E911 is still current. The queued
        // banner waits behind it rather than replacing it.
        idle(1100);
        assertEquals(PhoneTabBannerType.E911, vm.getCurrentBannerLiveData().getValue().getType());

        vm.dismissCurrentBanner();
        assertEquals(PhoneTabBannerType.LOCATION_PERMISSION, vm.getCurrentBannerLiveData().getValue().getType());
        assertEquals(List.of("E911", "LOCATION_PERMISSION"), shown);
    }
}

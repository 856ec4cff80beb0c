/*
 * Drives HybridPermissionHelper from a fragment hosted in a Robolectric activity, with a
 * FragmentPermissionRequester doing the asking. Each callback logs its label, the code it is given
 * and the permission states sorted by name, so the tests compare plain strings. Requests are
 * matched to their results by request code, and checks answer at once from the current grants. A
 * reset for denied permissions shows a guide dialog and reports the states only after that dialog
 * closes.
 */
package us.zoom.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.IMActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import us.zoom.hybrid.permission.HybridPermissionHelper;

/** A hybrid page's permissions are checked, requested (results matched by request code) and reset. */
@RunWith(RobolectricTestRunner.class)
public class HybridPermissionHelperTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String MIC = Manifest.permission.RECORD_AUDIO;

    /**
     * JUnit builds a new instance for each test method, so every test starts with a fresh helper
     * and an empty log.
     */
    private final HybridPermissionHelper helper = new HybridPermissionHelper();
    private final PermissionRequester requester = new FragmentPermissionRequester();
    /**
     * Callback calls, in the order they happened.
     */
    private final List<String> results = new ArrayList<>();
    private Fragment page;

    @Before
    public void setUp() {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        page = new Fragment();
        // commitNow attaches the fragment synchronously, so it is added before any request is
        // made.
        screen.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
    }

    private void record(String who, int code, Map<String, Integer> states) {
        // The TreeMap sorts permission names, so the text does not depend on the map's order;
        // camera therefore always prints before microphone.
        results.add(who + " " + code + " " + new java.util.TreeMap<>(states));
    }

    @Test
    public void requestResultsReachTheCallbackOfTheirRequestCodeOnce() {
        // The results below show the first request taking code 8000 and the second 8001.
        assertTrue(helper.requestPermissions(page, new String[]{CAMERA}, requester, (c, s) -> record("camera", c, s)));
        assertTrue(helper.requestPermissions(page, new String[]{MIC}, requester, (c, s) -> record("mic", c, s)));

        // Only the first result for 8001 reaches the microphone callback; the repeated 8001 result
        // and the one for the unknown code 1234 are dropped.
        helper.onRequestPermissionsResult(page, 8001, new String[]{MIC}, new int[]{PackageManager.PERMISSION_GRANTED});
        helper.onRequestPermissionsResult(page, 8001, new String[]{MIC}, new int[]{PackageManager.PERMISSION_DENIED});
        helper.onRequestPermissionsResult(page, 8000, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        helper.onRequestPermissionsResult(page, 1234, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        // Callbacks get code 0 rather than the request code, with granted as 0 and denied as -1,
        // in the order the results arrived.
        assertEquals(List.of("mic 0 {" + MIC + "=0}", "camera 0 {" + CAMERA + "=-1}"), results);
    }

    @Test
    public void checkAnswersTheCurrentStates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);

        // Check reports camera granted and microphone denied and returns true; an empty list
        // returns false and calls nothing back.
        assertTrue(helper.checkPermissions(page, new String[]{CAMERA, MIC}, requester, (c, s) -> record("check", c, s)));
        assertFalse(helper.checkPermissions(page, new String[0], requester, (c, s) -> record("empty", c, s)));

        assertEquals(List.of("check 0 {" + CAMERA + "=0, " + MIC + "=-1}"), results);
    }

    @Test
    public void resetGuidesToSettingsForDeniedPermissionsAndReportsTheStatesAfter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // With the microphone denied, reset opens a guide dialog and holds the callback until that
        // dialog closes.
        assertTrue(helper.resetPermissions(page, new String[]{CAMERA, MIC}, requester, (c, s) -> record("reset", c, s)));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertNotNull(guide);
        assertTrue(guide.isShowing());
        assertTrue(results.isEmpty());

        // The user allows the microphone in the settings and comes back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MIC);
        // Dismissing the guide and draining the main looper makes the helper read the states
        // again, now both granted.
        guide.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("reset 0 {" + CAMERA + "=0, " + MIC + "=0}"), results);
        // An empty list is refused here as it is by check.
        assertFalse(helper.resetPermissions(page, new String[0], requester, (c, s) -> record("empty", c, s)));
    }
}

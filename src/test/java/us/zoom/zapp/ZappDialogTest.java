/*
 * Exercises ZappDialogFragment through its builder API, along with the JsResponse builder. Dialogs
 * are shown on an IMActivity's support FragmentManager under DEFAULT_TAG. Fragment transactions
 * commit asynchronously, so shown() drains the main looper before looking up the fragment, and a
 * null result means the dialog was dismissed. Button and cancel callbacks append to the events
 * list, which lets each test check both which callbacks fired and in what order. Builder lambdas
 * return Unit.INSTANCE because they implement Kotlin function types from Java.
 */
package us.zoom.zapp;

import static org.junit.Assert.*;

import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrozo.videobox.IMActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import us.zoom.hybrid.safeweb.data.WebMessage;
import us.zoom.videomeetings.R;
import us.zoom.zapp.customview.dialog.view.ZappDialogFragment;
import us.zoom.zapp.onzoom.common.JsResponse;

/** The Zapp two-button dialog shown from the home, its listeners; the JS reply. */
@RunWith(RobolectricTestRunner.class)
public class ZappDialogTest {

    private IMActivity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(IMActivity.class).setup().get();
    }

    /**
     * Idling the main looper runs pending fragment transactions, including dismissals, so the
     * lookup reflects the latest state.
     */
    private ZappDialogFragment shown() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (ZappDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ZappDialogFragment.DEFAULT_TAG);
    }

    private void showConfirm() {
        // firstButton passes literal text with null for its other two options. secondButton passes
        // null text with a string resource and false for dismissOnClick.
        ZappDialogFragment.Companion.showFromActivity(activity, ZappDialogFragment.DEFAULT_TAG, builder -> {
            builder.title("Open app?");
            builder.message(R.string.zm_btn_open_settings_33300);
            // Records the clicked button's own text, which proves the callback receives the first
            // button.
            builder.firstButton("Open", null, null, (dialog, button) -> {
                events.add("open:" + button.getText());
                return Unit.INSTANCE;
            });
            builder.secondButton(null, R.string.zm_btn_cancel, false, (dialog, button) -> {
                events.add("cancel");
                return Unit.INSTANCE;
            });
            builder.onCancel(dialog -> {
                events.add("dismissed");
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    @Test
    public void dialogShowsTextsAndRunsButtonListeners() {
        showConfirm();
        ZappDialogFragment dialog = shown();
        View root = dialog.requireView();
        // The message was given as a resource id, so it is compared against the resolved string.
        assertEquals("Open app?", ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(activity.getString(R.string.zm_btn_open_settings_33300),
                ((TextView) root.findViewById(R.id.txtMessage)).getText().toString());
        Button second = root.findViewById(R.id.btnSecond);
        assertEquals(activity.getString(R.string.zm_btn_cancel), second.getText().toString());

        // The second button keeps the dialog open (dismissOnClick false).
        second.performClick();
        assertSame(dialog, shown());
        // With null for that option, clicking the first button dismisses the dialog. The events
        // list below has no dismissed entry, so onCancel did not run for this dismissal.
        root.<Button>findViewById(R.id.btnFirst).performClick();
        assertNull(shown());
        assertEquals(List.of("cancel", "open:Open"), events);
    }

    @Test
    public void blankPartsAreHiddenAndCancelRunsItsListener() {
        // Only a message is set, so the title and both buttons must be GONE.
        ZappDialogFragment.Companion.showFromActivity(activity, ZappDialogFragment.DEFAULT_TAG, builder -> {
            builder.message("Only a message");
            builder.onCancel(dialog -> {
                events.add("dismissed");
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        ZappDialogFragment dialog = shown();
        View root = dialog.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.txtTitle).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btnFirst).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btnSecond).getVisibility());

        // Cancelling the underlying Dialog runs the onCancel callback and removes the fragment.
        dialog.requireDialog().cancel();
        assertNull(shown());
        assertEquals(List.of("dismissed"), events);
    }

    @Test
    public void jsResponseCarriesTheEncodedPayload() throws Exception {
        // callIdKey is put twice, and the later value wins, as the check for call-8 shows.
        WebMessage message = JsResponse.Companion.create()
                .put(JsResponse.ResultKeys.callIdKey, "call-7")
                .put(JsResponse.ResultKeys.returnCodeKey, JsResponse.ResultKeys.successCode)
                .put(JsResponse.ResultKeys.callIdKey, "call-8")
                .build();
        // The WebMessage data is Base64-encoded UTF-8 JSON, decoded here with NO_WRAP.
        JSONObject json = new JSONObject(new String(Base64.decode(message.getData(), Base64.NO_WRAP),
                StandardCharsets.UTF_8));
        assertEquals("call-8", json.getString("jsCallId"));
        // successCode is written under the returnCode key as 0.
        assertEquals(0, json.getInt("returnCode"));
    }
}

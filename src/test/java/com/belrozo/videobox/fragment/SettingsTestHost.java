/*
 * A test host that puts a dialog fragment inside SimpleActivity, registers it as a result target
 * and records every onActivityResult it gets, so setting pages opened from it can hand values back
 * to the test. The static helpers search nested fragment managers and drive radio groups and
 * edit-and-save pages. Each helper idles the main looper so posted work finishes before the test
 * asserts.
 */
package com.belrozo.videobox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.fragment.FragmentResultHelper;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/** A page in a SimpleActivity that opens setting pickers with its own result target id and keeps what comes back. */
public class SettingsTestHost extends ZMDialogFragment {

    /**
     * requestCodes and results grow together, one entry per result, so the same index pairs a code
     * with its data; resultCode is not kept.
     */
    public final List<Integer> requestCodes = new ArrayList<>();
    public final List<Intent> results = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tests pass getFragmentResultTargetId to the dialogs they open, and this registration is
        // what routes those dialogs' results into onActivityResult.
        FragmentResultHelper.register(this, getFragmentResultTargetId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        requestCodes.add(requestCode);
        results.add(data);
    }

    public static SettingsTestHost start() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SimpleActivity.class)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, SettingsTestHost.class.getName());
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        // Relies on SimpleActivity adding the named fragment with its class name as the tag.
        return (SettingsTestHost) activity.getSupportFragmentManager().findFragmentByTag(SettingsTestHost.class.getName());
    }

    public FragmentManager fm() {
        return getFragmentManagerByType(1);
    }

    public Intent lastResult() {
        // Throws IndexOutOfBoundsException when no result has arrived yet.
        return results.get(results.size() - 1);
    }

    @Nullable
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        // Runs pending main-looper work so fragments committed asynchronously show up in the list.
        ShadowLooper.idleMainLooper();
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // Search is depth-first and the first match in list order wins. Only added fragments
            // are descended into, because a fragment that is not attached has no child manager to
            // ask.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * index is a child position in the group, not a view id, so callers must know the order of the
     * group's children.
     */
    public static void choose(Fragment page, int index) {
        ((RadioGroup) page.requireView().findViewById(R.id.choiceGroup)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void edit(Fragment page, String text) {
        ((EditText) page.requireView().findViewById(R.id.editText)).setText(text);
        View save = page.requireView().findViewById(R.id.btnSave);
        save.performClick();
        ShadowLooper.idleMainLooper();
    }
}

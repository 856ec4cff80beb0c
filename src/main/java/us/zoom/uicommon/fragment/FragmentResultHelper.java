/*
 * Hands a page's result to the page that opened it. The opener registers itself under its result
 * target id and passes that id, with a request code, in the picker's arguments
 * ("fragment_result_target_id", "fragment_result_request_code"). When the picker sends a result, the
 * latest live page registered under that id, other than the sender, receives it in
 * onActivityResult(requestCode, RESULT_OK, intent with the result as extras). A registration ends
 * when its page is destroyed. The several names of each call are one operation.
 */
package us.zoom.uicommon.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FragmentResultHelper {

    public static final String ARG_TARGET_ID = "fragment_result_target_id";
    public static final String ARG_REQUEST_CODE = "fragment_result_request_code";

    /** Live registrants per target id, oldest first. */
    private static final Map<String, List<Fragment>> sTargets = new HashMap<>();

    private FragmentResultHelper() {
    }

    public static void register(@NonNull Fragment fragment, @Nullable String targetId) {
        if (targetId == null) {
            return;
        }
        List<Fragment> list = sTargets.get(targetId);
        if (list == null) {
            list = new ArrayList<>();
            sTargets.put(targetId, list);
        }
        if (list.contains(fragment)) {
            return;
        }
        list.add(fragment);
        final List<Fragment> owners = list;
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                owners.remove(fragment);
                if (owners.isEmpty()) {
                    sTargets.remove(targetId);
                }
            }
        });
    }

    public static void registerResultTarget(@NonNull Fragment fragment, @Nullable String targetId) {
        register(fragment, targetId);
    }

    public static void setResultTarget(@NonNull Fragment fragment, @Nullable String targetId) {
        register(fragment, targetId);
    }

    /**
     * Sends the result to the target named in the sender's arguments.
     *
     * @return whether a live target received it
     */
    public static boolean setFragmentResult(@NonNull Fragment sender, @NonNull Bundle result) {
        Bundle args = sender.getArguments();
        String targetId = args == null ? null : args.getString(ARG_TARGET_ID);
        List<Fragment> list = targetId == null ? null : sTargets.get(targetId);
        if (list == null) {
            return false;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment target = list.get(i);
            if (target != sender) {
                target.onActivityResult(args.getInt(ARG_REQUEST_CODE), Activity.RESULT_OK, new Intent().putExtras(result));
                return true;
            }
        }
        return false;
    }

    public static boolean deliverResult(@NonNull Fragment sender, @NonNull Bundle result) {
        return setFragmentResult(sender, result);
    }

    public static boolean setResult(@NonNull Fragment sender, @NonNull Bundle result) {
        return setFragmentResult(sender, result);
    }

    public static boolean sendResult(@NonNull Fragment sender, @NonNull Bundle result) {
        return setFragmentResult(sender, result);
    }
}

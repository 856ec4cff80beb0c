/*
 * Sends a route action (e.g. close) to the host that lists a fragment manager's pages: a fragment
 * result under the host's request key, carrying the action under the given key.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

public class FragmentRouteHelper {

    public static void route(@NonNull String key, @NonNull String action, @NonNull FragmentManager fm,
            @NonNull String requestKey) {
        Bundle result = new Bundle();
        result.putString(key, action);
        fm.setFragmentResult(requestKey, result);
    }
}

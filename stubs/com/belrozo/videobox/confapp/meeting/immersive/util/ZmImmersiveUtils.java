/*
 * Stands in for the immersive view's engine helpers: the ids of the share sources placed in the
 * current immersive template, in the template's order.
 */
package com.belrozo.videobox.confapp.meeting.immersive.util;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ZmImmersiveUtils {

    private static final List<Long> sShareSourceIds = new ArrayList<>();

    @NonNull
    public static synchronized List<Long> getImmersiveShareSourceId() {
        return new ArrayList<>(sShareSourceIds);
    }

}

/*
 * Stands in for the video-effects engine's feature list: the tags of the effects this build and
 * device support (e.g. "feature_tag_3d_avatar"), as the engine reports them.
 */
package us.zoom.feature.videoeffects.api;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class VideoEffectsFeatures {

    private static final Set<String> sSupportedTags = new LinkedHashSet<>();

    @NonNull
    public static synchronized Set<String> getSupportedFeatureTags() {
        return new LinkedHashSet<>(sSupportedTags);
    }

}

/*
 * The parameters one web page is given about its host (e.g. theme or locale), by name. Immutable.
 */
package us.zoom.hybrid.config;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HybridConfig {

    private final Map<String, String> params;

    public HybridConfig(@NonNull Map<String, String> params) {
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    @NonNull
    public Map<String, String> getParams() {
        return params;
    }
}

/*
 * The host side web pages ask for its system parameters: the platform, OS version and language
 * of this device, plus the parameters of a HybridConfig (none for the shared instance), as one
 * JSON object. withConfig gives a host answering with another config.
 */
package us.zoom.hybrid;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import us.zoom.hybrid.config.HybridConfig;

public final class HybridHost {

    private static final HybridHost INSTANCE = new HybridHost(new HybridConfig(Collections.emptyMap()));

    private final HybridConfig config;

    private HybridHost(HybridConfig config) {
        this.config = config;
    }

    public static HybridHost getInstance() {
        return INSTANCE;
    }

    /** A host answering with config's parameters; a null config keeps this host's. */
    @NonNull
    public HybridHost withConfig(@Nullable HybridConfig config) {
        return config == null ? this : new HybridHost(config);
    }

    /** E.g. {"platform":"android","osVersion":"15","language":"en-US","theme":"dark"}. */
    @NonNull
    public String getConfigs() {
        JSONObject json = new JSONObject();
        try {
            json.put("platform", "android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("language", Locale.getDefault().toLanguageTag());
            for (Map.Entry<String, String> param : config.getParams().entrySet()) {
                json.put(param.getKey(), param.getValue());
            }
        } catch (JSONException e) {
            // Thrown only for a null parameter name; the parameters before it are kept.
        }
        return json.toString();
    }
}

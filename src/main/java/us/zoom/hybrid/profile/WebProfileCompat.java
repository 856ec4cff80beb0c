/*
 * Chooses, for each profile operation, between the WebView multi-profile API and a legacy
 * provider. Every method checks MULTI_PROFILE support on each call, tries the system path first,
 * and on UnsupportedOperationException logs the message and falls through to the legacy or default
 * path. One shared instance is reached through InstanceHolder, since the constructor is private.
 */
package us.zoom.hybrid.profile;

import androidx.webkit.WebViewCompat;

import java.util.List;

import us.zoom.core.helper.ZmLog;
import us.zoom.hybrid.compat.WebViewFeatureCompat;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

/**
 * Compatibility wrapper for WebView profile management.
 * Uses the WebView profile API when the MULTI_PROFILE feature is supported
 * and falls back to a legacy implementation otherwise.
 */
public final class WebProfileCompat implements WebProfileProvider {
    private static final String LOG_TAG = "WebProfileCompat";

    private WebProfileCompat() {
    }

    /**
     * There is no fallback here: when the feature is missing or the call throws, the WebView keeps
     * its current profile.
     */
    public void setProfile(ZmSafeWebView zmSafeWebView, String profileName) {
        boolean compatMode = WebViewFeatureCompat.isFeatureSupported("MULTI_PROFILE");
        if (compatMode) {
            try {
                WebViewCompat.setProfile(zmSafeWebView, profileName);
            } catch (UnsupportedOperationException e) {
                ZmLog.error(LOG_TAG, e.getMessage());
            }
        }
    }

    @Override
    public boolean deleteProfile(String profileName) {
        // Returns true only when the system provider reports a deletion; every other path returns
        // false.
        boolean result = false;
        boolean compatMode = WebViewFeatureCompat.isFeatureSupported("MULTI_PROFILE");
        if (compatMode) {
            try {
                result = SystemWebProfileProvider.InstanceHolder.getInstance().deleteProfile(profileName);
                return result;
            } catch (UnsupportedOperationException e) {
                ZmLog.error(LOG_TAG, e.getMessage());
            }
        }
        LegacyWebProfileProvider.InstanceHolder.getInstance().getClass();
        return result;
    }

    @Override
    public List<String> getAllProfileNames() {
        boolean compatMode = WebViewFeatureCompat.isFeatureSupported("MULTI_PROFILE");
        if (compatMode) {
            try {
                return SystemWebProfileProvider.InstanceHolder.getInstance().getAllProfileNames();
            } catch (UnsupportedOperationException e) {
                ZmLog.error(LOG_TAG, e.getMessage());
            }
        }
        // Reached when the feature is unsupported or the system call threw.
        return LegacyWebProfileProvider.InstanceHolder.getInstance().getAllProfileNames();
    }

    @Override
    public IProfile getOrCreateProfile(String profileName) {
        IProfile iProfile = null;
        boolean compatMode = WebViewFeatureCompat.isFeatureSupported("MULTI_PROFILE");
        if (compatMode) {
            try {
                iProfile = SystemWebProfileProvider.InstanceHolder.getInstance().getOrCreateProfile(profileName);
            } catch (UnsupportedOperationException e) {
                ZmLog.error(LOG_TAG, e.getMessage());
            }
        }

        // A null from the system provider also falls back to the legacy provider, so this never
        // returns that null.
        return iProfile == null ? LegacyWebProfileProvider.InstanceHolder.getInstance().getOrCreateProfile(profileName) : iProfile;
    }

    @Override
    public IProfile getProfile(String profileName) {
        boolean compatMode = WebViewFeatureCompat.isFeatureSupported("MULTI_PROFILE");
        if (compatMode) {
            try {
                // Unlike getOrCreateProfile, a null from the system provider is returned as is.
                return SystemWebProfileProvider.InstanceHolder.getInstance().getProfile(profileName);
            } catch (UnsupportedOperationException e) {
                ZmLog.error(LOG_TAG, e.getMessage());
            }
        }
        return LegacyWebProfileProvider.InstanceHolder.getInstance().getProfile(profileName);
    }

    public IProfile getWebViewProfile(ZmSafeWebView zmSafeWebView) {
        boolean compatMode = WebViewFeatureCompat.isFeatureSupported("MULTI_PROFILE");
        if (compatMode) {
            try {
                // The system profile is wrapped so callers get an IProfile; the fallback is the
                // shared DefaultWebProfile.
                return new WebProfileWrapper(WebViewCompat.getProfile(zmSafeWebView));
            } catch (UnsupportedOperationException e) {
                ZmLog.error(LOG_TAG, e.getMessage());
            }
        }
        return DefaultWebProfile.InstanceHolder.getInstance();
    }

    /**
     * Singleton holder for WebProfileCompat
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, on the first getInstance call.
         */
        private static final WebProfileCompat INSTANCE = new WebProfileCompat();

        public static WebProfileCompat getInstance() {
            return INSTANCE;
        }
    }
}

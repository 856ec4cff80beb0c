/*
 * One message a web page sent to the app, with where it came from: the page's app id and URL and
 * the id of the WebView showing it. Immutable; made with Builder.
 */
package us.zoom.hybrid.safeweb.data;

import androidx.annotation.Nullable;

public class ZmJsRequest {
    @Nullable
    private final String appId;
    @Nullable
    private final String url;
    @Nullable
    private final String webViewId;
    /** The page's message as sent, usually JSON. */
    @Nullable
    private final String message;

    private ZmJsRequest(Builder builder) {
        appId = builder.appId;
        url = builder.url;
        webViewId = builder.webViewId;
        message = builder.message;
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getWebViewId() {
        return webViewId;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public static class Builder {
        private String appId;
        private String url;
        private String webViewId;
        private String message;

        public Builder setAppId(@Nullable String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setUrl(@Nullable String url) {
            this.url = url;
            return this;
        }

        public Builder setWebViewId(@Nullable String webViewId) {
            this.webViewId = webViewId;
            return this;
        }

        public Builder setMessage(@Nullable String message) {
            this.message = message;
            return this;
        }

        public ZmJsRequest build() {
            return new ZmJsRequest(this);
        }
    }
}

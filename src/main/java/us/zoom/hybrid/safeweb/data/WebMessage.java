/*
 * A message the app sends to a web page over the JS bridge; its data is the text the page
 * receives.
 */
package us.zoom.hybrid.safeweb.data;

import androidx.annotation.Nullable;

public class WebMessage {

    @Nullable
    private final String mData;

    private WebMessage(@Nullable String data) {
        mData = data;
    }

    @Nullable
    public String getData() {
        return mData;
    }

    public static class Builder {
        @Nullable
        private String mData;

        public Builder setData(@Nullable String data) {
            mData = data;
            return this;
        }

        public WebMessage build() {
            return new WebMessage(mData);
        }
    }
}

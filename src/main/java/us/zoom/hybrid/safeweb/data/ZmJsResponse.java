/*
 * The app's answer to a page's message: a result code (0 when nobody answered). Made with Builder.
 */
package us.zoom.hybrid.safeweb.data;

public class ZmJsResponse {
    private final int code;

    private ZmJsResponse(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static class Builder {
        private int code;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public ZmJsResponse build() {
            return new ZmJsResponse(code);
        }
    }
}

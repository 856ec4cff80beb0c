/*
 * The app's request options type: GlideRequestManager keeps its default options in this type,
 * copying any other RequestOptions into a new one with applyFrom.
 */
package us.zoom.libtools.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ZmGlideOptions extends RequestOptions {

    /** Copies every option set in options into this one and returns this. */
    @NonNull
    @CheckResult
    public ZmGlideOptions applyFrom(@NonNull BaseRequestOptions<?> options) {
        return (ZmGlideOptions) super.apply(options);
    }
}

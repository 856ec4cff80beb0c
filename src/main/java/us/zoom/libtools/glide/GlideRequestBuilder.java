/*
 * Narrows Glide's RequestBuilder so that every chained option and load call returns
 * GlideRequestBuilder instead of the base type, letting callers keep the subclass through a whole
 * chain. Each override only calls the parent and casts its result, adding no behaviour. The cast
 * holds as long as the parent returns this builder or a clone of it, since a clone keeps the
 * runtime class; any other object would fail with ClassCastException at the cast.
 * GlideRequestManager creates instances through its as method, and getDownloadOnlyRequest builds
 * the File variant.
 */
package us.zoom.libtools.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{
    /**
     * Copy constructor for a new transcode class. It takes the other builder's state, as
     * getDownloadOnlyRequest does for File downloads.
     */
    GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass,
                        @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Package-private, so only code in this package, such as GlideRequestManager.as, creates root
     * builders.
     */
    @SuppressLint("CheckResult")
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> listener) {
        // Appends to the existing listeners, whereas listener further down replaces them all.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        // centerCrop, centerInside, circleCrop and fitCenter apply a required transformation. The
        // optional forms further down are used when a resource type may have no matching
        // transformation.
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> decodeClass) {
        // decodeClass sets which resource class Glide decodes to before transcoding to
        // TranscodeType.
        return (GlideRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (GlideRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> dontTransform() {
        // Drops the transformations set earlier on this builder, including those added by
        // centerCrop and similar calls.
        return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> downsample(
            @NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> encodeFormat(
            @NonNull Bitmap.CompressFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> encodeQuality(
            int quality) {
        // quality is passed to the parent unchanged, with no range check in this class.
        return (GlideRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> format(
            @NonNull DecodeFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.format(format);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        // The time in microseconds selects which video frame is decoded. The annotation flags
        // negative values only at lint time.
        return (GlideRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    @NonNull
    @Override
    protected GlideRequestBuilder<File> getDownloadOnlyRequest() {
        // Builds a fresh File builder from this one instead of casting, then applies the parent's
        // DOWNLOAD_ONLY_OPTIONS. apply returns GlideRequestBuilder through the override below, so
        // no cast is needed here.
        return new GlideRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(
            boolean onlyRetrieveFromCache) {
        // When true, the request fails rather than fetching from the source if no cached copy
        // exists.
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(
                onlyRetrieveFromCache);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Optional variants are applied only when Glide has a matching transformation for the
        // decoded resource type; otherwise the resource passes through untransformed.
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(
            @NonNull Option<Y> option, @NonNull Y value) {
        // The generic Y ties the option's type to its value, so a value of the wrong type is a
        // compile error.
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> signature(
            @NonNull Key signature) {
        // The signature becomes part of the cache key, so changing it bypasses earlier cached
        // results for the same model.
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // A multiplier of the target size, from 0 to 1 by the annotation. For example, 0.5 on a
        // 200x200 target loads at 100x100.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> theme(
            @NonNull Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        // Timeout in milliseconds, passed to the parent unchanged.
        return (GlideRequestBuilder<TranscodeType>) super.timeout(timeout);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    @Deprecated
    public GlideRequestBuilder<TranscodeType> transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        // Deprecated in favour of transform with the same arguments; it is overridden so that its
        // return type narrows too.
        return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean value) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(value);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean value) {
        return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(value);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder. getDownloadOnlyRequest relies on this
        // override to keep the subclass type.
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the target width and height in pixels; override(size) further down uses one value
        // for both.
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(requestBuilder);
    }

    @NonNull
    @Override
    @SuppressLint("CheckResult")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // Returns a copy typed as GlideRequestBuilder, so the copy can be changed without
        // affecting this builder.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> optionalTransform(
            @NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass,
                transformation);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> override(int size) {
        return (GlideRequestBuilder<TranscodeType>) super.override(size);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(
            @DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> transform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> error(
            @DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    @SafeVarargs
    public final GlideRequestBuilder<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... requestBuilders) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(requestBuilders);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> transform(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> error(
            @Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.error(requestBuilder);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Loads a thumbnail at sizeMultiplier of the target size alongside the full request. For
        // example, 0.1 on a 400-pixel target gives a 40-pixel thumbnail.
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> transform(
            @NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // The Object overload accepts any model type Glide has a loader for. The typed overloads
        // below each override their own parent method so that each one narrows its return type.
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    @NonNull
    @CheckResult
    @SuppressLint("CheckResult")
    @Override
    public GlideRequestBuilder<TranscodeType> load(
            @RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable URL url) {
        // Deprecated, matching the parent's URL overload.
        return (GlideRequestBuilder<TranscodeType>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }
}

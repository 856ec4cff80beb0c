/*
 * The app's generated-module entry point that Glide looks up by this name when it first starts
 * (the class Glide's annotation processor would write for ZmAppGlideModule). It hands Glide the
 * app's module and makes every RequestManager a GlideRequestManager, so Glide.with(...) chains are
 * typed GlideRequestBuilder chains.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import us.zoom.libtools.glide.GlideRequestManager;
import us.zoom.libtools.glide.ZmAppGlideModule;

@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final ZmAppGlideModule appGlideModule = new ZmAppGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}

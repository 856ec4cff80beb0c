/*
 * The app's Glide setup: avatars (AvatarUrl models) load through AvatarModelLoader. Glide reaches
 * it through com.bumptech.glide.GeneratedAppGlideModuleImpl, which also makes every
 * RequestManager a GlideRequestManager.
 */
package us.zoom.libtools.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import us.zoom.libtools.avatar.AvatarModelLoader;
import us.zoom.libtools.avatar.AvatarUrl;

public class ZmAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(AvatarUrl.class, InputStream.class, new AvatarModelLoader.Factory(context));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

package com.renvovan.app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.renvovan.app.network.ServerConfig;

import java.io.InputStream;

/**
 * Lets Glide's annotation processor generate GlideApp in this package. Image URLs (the code writes
 * them on placeholder hosts) are rebased on the configured server, as every request is.
 */
@GlideModule
public final class RenvovanGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                return new BaseGlideUrlLoader<String>(factory.build(GlideUrl.class, InputStream.class)) {
                    @Override
                    protected String getUrl(String model, int width, int height, Options options) {
                        return ServerConfig.rebase(model);
                    }

                    @Override
                    public boolean handles(@NonNull String model) {
                        return model.startsWith("http");
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}

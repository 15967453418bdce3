/*
 * Sends every Glide image request through ServerConfig.rebase, so images are fetched from the
 * configured server like the app's other requests. registerComponents swaps the factory Glide uses
 * to turn a GlideUrl into an InputStream; each loader it builds rewrites the URL and hands the
 * rest of the work to the stock HttpGlideUrlLoader.
 */
package com.renvovan.app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.renvovan.app.network.ServerConfig;

import java.io.InputStream;

/**
 * Lets Glide's annotation processor generate GlideApp in this package. Image URLs are rebased on
 * the configured server like every other request.
 */
@GlideModule
public final class RenvovanGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace, not append, so this factory is the one Glide picks for GlideUrl models instead
        // of its default HTTP loader.
        registry.replace(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new HttpGlideUrlLoader() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
                        // Only the URL string carries over into the new GlideUrl, so any headers
                        // set on the incoming model are not passed on.
                        return super.buildLoadData(new GlideUrl(ServerConfig.rebase(model.toStringUrl())), width, height, options);
                    }
                };
            }
        });
    }
}

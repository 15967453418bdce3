package com.renvovan.app.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Lets Glide's annotation processor generate GlideApp in this package. No options are changed.
 */
@GlideModule
public final class RenvovanGlideModule extends AppGlideModule {
}

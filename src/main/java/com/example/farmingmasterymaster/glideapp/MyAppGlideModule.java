package com.example.farmingmasterymaster.glideapp;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp in this package from
 * it; the default configuration is used.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * No library declares a Glide module in its manifest, so manifest parsing is skipped.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

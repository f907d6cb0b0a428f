package com.example.farmingmasterymaster.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.farmingmasterymaster.glideapp.GlideApp;

/**
 * Loads the big images of the photo previews.
 */
public class ImageLoader {

    /**
     * Preview options: the whole image, kept whole in the disk cache.
     */
    public static RequestOptions mRequestOptions() {
        return new RequestOptions()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static void display(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .apply(mRequestOptions())
                .into(imageView);
    }
}

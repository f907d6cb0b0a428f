/*
 * Image loader for NineGridView that draws each URL into its ImageView with Glide and falls back
 * to the app logo when loading fails.
 */
package com.example.farmingmasterymaster.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.lzy.ninegrid.NineGridView;

public class GlideImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).error(R.mipmap.logo).into(imageView);
    }

    @Override
    public Bitmap getCacheImage(String url) {
        // Always returns null, so this loader never supplies a cached bitmap.
        return null;
    }
}

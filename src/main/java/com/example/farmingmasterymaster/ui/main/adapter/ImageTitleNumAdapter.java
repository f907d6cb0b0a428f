/*
 * Feeds a list of image URLs into a banner, showing a "current/total" counter on each page.
 * onCreateHolder inflates the page layout and wraps it in a BannerViewHolder that caches the image
 * and counter views. onBindView loads the URL with Glide and writes the counter.
 */
package com.example.farmingmasterymaster.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * <pre>
 *     desc   :首页轮播图Adapter
 * </pre>
 */

public class ImageTitleNumAdapter extends BannerAdapter<String, ImageTitleNumAdapter.BannerViewHolder> {

    /**
     * Set once in the constructor and used for every Glide load in onBindView.
     */
    private Context context;

    public ImageTitleNumAdapter(List<String> mData, Context context) {
        super(mData);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title_num, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Glide.with(context).load(data).into(holder.imageView);
        // The position is zero-based, so it is shifted by one: the first of 4 pages reads "1/4"
        // and the last reads "4/4".
        holder.numIndicator.setText(((position + 1) + "/" + size));
    }

    /**
     * Looks up the two views once per created page, so binding does not search the view tree
     * again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView numIndicator;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            numIndicator = view.findViewById(R.id.numIndicator);
        }
    }
}

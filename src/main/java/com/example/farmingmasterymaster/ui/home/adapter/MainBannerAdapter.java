/*
 * Banner adapter that builds a full-size, center-cropped ImageView in code for each page and loads
 * the bound MainBannerBean's pic address into it with Glide.
 */
package com.example.farmingmasterymaster.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.bean.MainBannerBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 轮播图适配器，按图片地址加载
 */
public class MainBannerAdapter extends BannerAdapter<MainBannerBean, MainBannerAdapter.BannerViewHolder> {

    /**
     * Used both to create the image views and to start Glide requests, and held for the adapter's
     * lifetime.
     */
    private Context context;

    public MainBannerAdapter(List<MainBannerBean> bannerBeanList,Context context) {
        super(bannerBeanList);
        this.context=context;
    }

    /**
     * The ImageView is the holder's root view, so binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // 通过代码动态创建显示图片的控件
        ImageView imageView = new ImageView(context);
        // 注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page, cutting off edges when the picture's aspect ratio
        // differs from the banner's.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, MainBannerBean bean, int position, int size) {
        // bean must be non-null here. An empty pic skips the load and clears a reused view's
        // previous image.
        if (EmptyUtils.isNotEmpty(bean.getPic())) {
            Glide.with(context).load(bean.getPic()).into(holder.imageView);
        } else {
            Glide.with(context).clear(holder.imageView);
        }
    }
}

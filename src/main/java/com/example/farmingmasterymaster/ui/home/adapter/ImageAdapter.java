/*
 * Banner adapter that shows each MainBannerBean's picture in a full-size, center-cropped ImageView
 * created in code, loaded by Glide from the bean's pic address.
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
public class ImageAdapter extends BannerAdapter<MainBannerBean, ImageAdapter.BannerViewHolder> {

    /**
     * Used both to create the image views and to start Glide requests, and held for the adapter's
     * lifetime.
     */
    private Context context;
    public ImageAdapter(List<MainBannerBean> bannerBeanList,Context context) {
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
        ImageView view=new ImageView(context);
        // 注意，必须设置为match_parent，这个是viewpager2强制要求的
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page, cutting off edges when the picture's aspect ratio
        // differs from the banner's.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, MainBannerBean bean, int position, int size) {
        // A null bean or empty pic skips the load and clears the image a reused view kept from
        // its previous page.
        if (bean!=null&& EmptyUtils.isNotEmpty(bean.getPic())) {
            Glide.with(context).load(bean.getPic()).into(holder.imageView);
        } else {
            Glide.with(context).clear(holder.imageView);
        }
    }
}

/*
 * Binds circle posts into three layouts chosen by each bean's item type: no pictures, a two-column
 * picture grid, or a three-column picture grid. All three binders fill the same header, made of
 * avatar, name, title, share count and like count. The two picture variants then build a new
 * nested BaseQuickAdapter on every bind and attach it with a GridLayoutManager to the row's
 * rlv_image RecyclerView. The Context given to the constructor is shared by every Glide request
 * and every nested layout manager.
 */
package com.example.farmingmasterymaster.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.List;

public class CircleAdapter extends BaseMultiItemQuickAdapter<CircleBean.DataBean, BaseViewHolder> {

    // Item布局标签
    public static final int ITEM_NO_IMAGE = 0x01;
    public static final int ITEM_LARGE_IMAGE = 0x02;
    public static final int ITEM_SMALL_IMAGE = 0x03;
    /**
     * This field is set once in the constructor and kept for the adapter's lifetime. It is used
     * instead of the base adapter's own context for Glide and for the grid layout managers.
     */
    private Context context;

    /**
     * The three tags must match the item types reported by the beans, and each registered layout
     * must contain the header ids the binders look up.
     */
    public CircleAdapter(List<CircleBean.DataBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(ITEM_NO_IMAGE, R.layout.main_item_circle_noimage);
        addItemType(ITEM_LARGE_IMAGE, R.layout.main_item_circle_large_image);
        addItemType(ITEM_SMALL_IMAGE, R.layout.main_item_circle_small_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleBean.DataBean item) {
        // Any unknown view type reaches default and leaves the row unbound.
        switch (holder.getItemViewType()) {
            case ITEM_NO_IMAGE:
                SetDataForNoImageItemLayout(holder, item);
                break;
            case ITEM_LARGE_IMAGE:
                SetDataForLargeImageItemLayout(holder, item);
                break;
            case ITEM_SMALL_IMAGE:
                SetDataForSmallImageItemLayout(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * The header is filled exactly as in the no-image binder, and the three-column grid is built
     * afterwards, only when the bean is not empty.
     */
    private void SetDataForSmallImageItemLayout(BaseViewHolder holder, CircleBean.DataBean item) {
        CircleImageView circleImageView = holder.getView(R.id.iv_main_item_noimage_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(context).load(item.getPic()).into(circleImageView);
            } else {
                // The avatar is cleared when there is no picture, so a recycled row does not keep
                // the previous poster's avatar.
                Glide.with(context).clear(circleImageView);
            }
            holder.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            holder.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            // The share and like counts are converted with String.valueOf, and an empty value
            // leaves the field blank instead of showing 0.
            holder.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(item.getFen()) ? "" : String.valueOf(item.getFen()));
            holder.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(item.getZan()) ? "" : String.valueOf(item.getZan()));
            initSmallImageRecylerView(holder,item);
        }
    }

    /**
     * Same header binding as the other two variants, followed by the two-column grid.
     */
    private void SetDataForLargeImageItemLayout(BaseViewHolder holder, CircleBean.DataBean item) {
        CircleImageView circleImageView = holder.getView(R.id.iv_main_item_noimage_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(context).load(item.getPic()).into(circleImageView);
            } else {
                Glide.with(context).clear(circleImageView);
            }
            holder.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            holder.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            holder.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(item.getFen()) ? "" : String.valueOf(item.getFen()));
            holder.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(item.getZan()) ? "" : String.valueOf(item.getZan()));
            initLargeImageRecylerView(holder, item);
        }
    }

    /**
     * A fresh nested adapter and layout manager replace whatever the recycled rlv_image held, so
     * each bind shows only this bean's pictures, two per grid row. For example, 5 URLs fill three
     * grid rows, the last holding one picture.
     */
    private void initLargeImageRecylerView(BaseViewHolder holder, CircleBean.DataBean item) {
        RecyclerView main_item_circle_rlv = holder.getView(R.id.rlv_image);
        BaseQuickAdapter<String, BaseViewHolder> nestedAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_circle_sub_large_iamge) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView imageView = holder.getView(R.id.iv_large);
                // An empty URL starts no load, so that cell keeps whatever its ImageView already
                // shows.
                if (EmptyUtils.isNotEmpty(item)) {
                    Glide.with(context).load(item).into(imageView);
                }
            }
        };
        main_item_circle_rlv.setLayoutManager(new GridLayoutManager(context, 2));
        main_item_circle_rlv.setAdapter(nestedAdapter);
        // The picture list is passed as it is, without the emptiness check that the three-column
        // grid applies before setting data.
        nestedAdapter.setNewData(item.getPics());

        nestedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    /**
     * 没有图片显示的布局
     */
    private void SetDataForNoImageItemLayout(BaseViewHolder holder, CircleBean.DataBean item) {
        // Only the header fields are filled here; this layout gets no nested grid.
        CircleImageView circleImageView = holder.getView(R.id.iv_main_item_noimage_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(context).load(item.getPic()).into(circleImageView);
            } else {
                Glide.with(context).clear(circleImageView);
            }
            // Name and title fall back to "" so that recycled rows never show the previous post's
            // text.
            holder.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            holder.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            holder.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(item.getFen()) ? "" : String.valueOf(item.getFen()));
            holder.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(item.getZan()) ? "" : String.valueOf(item.getZan()));
        }
    }

    /**
     * 初始化每行三张的图片区域
     */
    private void initSmallImageRecylerView(BaseViewHolder holder, CircleBean.DataBean item) {
        // Works like the two-column grid but uses three columns; for example, 7 URLs lay out as
        // rows of 3, 3 and 1.
        RecyclerView main_item_circle_rlv = holder.getView(R.id.rlv_image);
        BaseQuickAdapter<String, BaseViewHolder> nestedAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_circle_sub_small_iamge) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView imageView = holder.getView(R.id.iv_small);
                if (EmptyUtils.isNotEmpty(item)) {
                    // Each non-empty URL is loaded with the adapter-wide Context rather than the
                    // nested adapter's own one.
                    Glide.with(context).load(item).into(imageView);
                }
            }
        };
        main_item_circle_rlv.setLayoutManager(new GridLayoutManager(context, 3));
        main_item_circle_rlv.setAdapter(nestedAdapter);
        // Data is set only for a non-empty list; otherwise the newly created nested adapter is
        // left without items.
        if (EmptyUtils.isNotEmpty(item.getPics()) && item.getPics().size() > 0) {
            nestedAdapter.setNewData(item.getPics());
        }
    }

    /*
    定义接口监听
     */
    public interface OnSubItemClickListener {
        void onSubItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /*
    定义接口
     */
    public interface OnImageClickListener {
        void onSubItemClick(BaseQuickAdapter adapter, View view, int position, CircleBean item);
    }
}

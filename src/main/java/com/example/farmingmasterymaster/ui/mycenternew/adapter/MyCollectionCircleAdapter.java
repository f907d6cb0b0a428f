/*
 * Shows a user's collected circle posts in a list with three row layouts: no image, large images
 * and small images. convert picks the binder by the holder's view type. Each binder fills the same
 * header views (avatar, name, title, share and like counts) through the same view IDs. The two
 * image binders then build a nested grid for the post's picture list. The Context passed to the
 * constructor is kept for Glide loads and for the nested grids' layout managers.
 */
package com.example.farmingmasterymaster.ui.mycenternew.adapter;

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
import com.example.farmingmasterymaster.bean.MyCollectionCircleBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.List;

public class MyCollectionCircleAdapter extends BaseMultiItemQuickAdapter<MyCollectionCircleBean.DataBean, BaseViewHolder> {

    /**
     * Used by every Glide request and GridLayoutManager created while binding rows and their
     * nested grids.
     */
    private Context context;

    /**
     * View types 1, 2 and 3 map to the no-image, large-image and small-image layouts; the case
     * labels in convert use the same numbers.
     */
    public MyCollectionCircleAdapter(List<MyCollectionCircleBean.DataBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.main_item_circle_noimage);
        addItemType(2, R.layout.main_item_circle_large_image);
        addItemType(3, R.layout.main_item_circle_small_image);

    }

    @Override
    protected void convert(final BaseViewHolder helper, MyCollectionCircleBean.DataBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                setDataForNoImageItemLayout(helper, item);
                break;
            case 2:
                setDataForLargeImageItemLayout(helper, item);
                break;
            case 3:
                setDataForSmallImageItemLayout(helper, item);
                break;
        }
    }

    private void setDataForSmallImageItemLayout(BaseViewHolder helper, MyCollectionCircleBean.DataBean item) {

        // The avatar, name, title and count views have the same IDs in all three layouts, so the
        // three binders fill them in the same way.
        CircleImageView iv_avaral = helper.getView(R.id.iv_main_item_noimage_avaral);

        if (EmptyUtils.isNotEmpty(item)) {

            // With no avatar URL the view is cleared, which cancels any pending load and drops the
            // image a recycled holder may still show from an earlier row.
            if (EmptyUtils.isNotEmpty(item.getPic()))
                Glide.with(context).load(item.getPic()).into(iv_avaral);
            else
                Glide.with(context).clear(iv_avaral);

            helper.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());

            helper.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

            // Share and like counts are converted with String.valueOf before display, and a value
            // that EmptyUtils treats as empty blanks the view.
            helper.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(item.getFen()) ? "" : String.valueOf(item.getFen()));

            helper.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(item.getZan()) ? "" : String.valueOf(item.getZan()));

            // The nested grid is built after the header, so this row gets its own three-column
            // picture list.
            initSmallImageRecylerView(helper, item);
        }

    }

    private void setDataForLargeImageItemLayout(BaseViewHolder helper, MyCollectionCircleBean.DataBean item) {

        CircleImageView iv_avaral = helper.getView(R.id.iv_main_item_noimage_avaral);

        if (EmptyUtils.isNotEmpty(item)) {

            if (EmptyUtils.isNotEmpty(item.getPic()))
                Glide.with(context).load(item.getPic()).into(iv_avaral);
            else
                Glide.with(context).clear(iv_avaral);

            helper.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());

            helper.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

            helper.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(item.getFen()) ? "" : String.valueOf(item.getFen()));

            helper.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(item.getZan()) ? "" : String.valueOf(item.getZan()));

            initLargeImageRecylerView(helper, item);

        }
    }


    /**
     * Creates a new two-column sub-adapter on every bind and sets it on the row's nested
     * RecyclerView, replacing the adapter that a recycled view held before. Each cell loads one
     * picture URL, and an empty URL skips the load.
     */
    private void initLargeImageRecylerView(BaseViewHolder helper, MyCollectionCircleBean.DataBean item) {
        RecyclerView rlv_image = helper.getView(R.id.rlv_image);

        BaseQuickAdapter<String, BaseViewHolder> subAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_circle_sub_large_iamge) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView image = helper.getView(R.id.iv_large);
                if (EmptyUtils.isNotEmpty(item))
                    Glide.with(context).load(item).into(image);
            }
        };

        rlv_image.setLayoutManager(new GridLayoutManager(context, 2));
        rlv_image.setAdapter(subAdapter);

        // The picture list is passed on without an emptiness check, unlike the small-image grid.
        subAdapter.setNewData(item.getPics());

        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    private void setDataForNoImageItemLayout(BaseViewHolder helper, MyCollectionCircleBean.DataBean item) {
        CircleImageView iv_avaral = helper.getView(R.id.iv_main_item_noimage_avaral);

        if (EmptyUtils.isNotEmpty(item)) {

            if (EmptyUtils.isNotEmpty(item.getPic()))
                Glide.with(context).load(item.getPic()).into(iv_avaral);
            else
                Glide.with(context).clear(iv_avaral);

            helper.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());

            helper.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

            helper.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(item.getFen()) ? "" : String.valueOf(item.getFen()));

            helper.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(item.getZan()) ? "" : String.valueOf(item.getZan()));
        }

    }

    /**
     * Same pattern as the large-image grid, but with three columns and the small cell layout.
     */
    private void initSmallImageRecylerView(BaseViewHolder helper, MyCollectionCircleBean.DataBean item) {
        RecyclerView rlv_image = helper.getView(R.id.rlv_image);

        BaseQuickAdapter<String, BaseViewHolder> subAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_circle_sub_small_iamge) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView image = helper.getView(R.id.iv_small);
                if (EmptyUtils.isNotEmpty(item))
                    Glide.with(context).load(item).into(image);
            }
        };

        rlv_image.setLayoutManager(new GridLayoutManager(context, 3));
        rlv_image.setAdapter(subAdapter);

        // When the post has no pictures the new sub-adapter keeps the data it was created with, so
        // no earlier row's images carry over.
        if (EmptyUtils.isNotEmpty(item.getPics()) && item.getPics().size() > 0) {
            subAdapter.setNewData(item.getPics());
        }
    }


    /**
     * 点击事件接口
     */
    public interface OnSubItemClickListener {
        /**
         * Callback that receives the sub-list's adapter, the clicked view and its position in that
         * list.
         */
        void onSubItemClick(BaseQuickAdapter adapter, View view, int position);

    }

    public interface OnImageClickListener {
        /**
         * Uses the same method name as OnSubItemClickListener and also passes the CircleBean of
         * the clicked entry.
         */
        void onSubItemClick(BaseQuickAdapter adapter, View view, int position, CircleBean item);
    }

}

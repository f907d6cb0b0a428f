/*
 * Binds news feed entries into three layouts keyed by item type: 0 for text only, 1 for an image
 * grid, 2 for a video cover. convert switches on the bean's own item type and calls the matching
 * binder. An image row builds a new nested three-column adapter on each bind, and keeps its
 * spacing decoration in the RecyclerView's tag so that rebinding a recycled row does not stack
 * decorations. Tapping an image opens ImagePreviewActivity with the whole list. A lifted touch on
 * the grid is reported to the OnEmptyClickListener, if one has been registered through
 * setOnEmptyClickListener.
 */
package com.example.farmingmasterymaster.ui.main.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MainNewsBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseMultiItemQuickAdapter<MainNewsBean.DataBean, BaseViewHolder> {

    /**
     * This stays null until setOnEmptyClickListener is called, and the touch handler checks for
     * null before using it.
     */
    private OnEmptyClickListener onEmptyClickListener;

    /**
     * The numbers 0, 1 and 2 must match both the bean's item type and the cases in convert.
     */
    public NewsAdapter(List<MainNewsBean.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_news_no_image);
        addItemType(1, R.layout.item_news_images);
        addItemType(2, R.layout.item_news_videos);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainNewsBean.DataBean item) {
        // Logs the row position and item type on every bind.
        LogUtils.e("第"+holder.getAdapterPosition()+"类型:"+item.getItemType());
        switch (item.getItemType()) {
            case 0:
                setDataForItem(holder, item);
                break;
            case 1:
                setDataForImageItem(holder, item);
                break;
            case 2:
                setDataForVideoItem(holder, item);
                break;
        }
    }

    /**
     * The cover image comes from the bean's file field, loaded through the generated GlideApp.
     */
    private void setDataForVideoItem(BaseViewHolder holder, MainNewsBean.DataBean item) {
        RoundedImageView ivVideoCover = holder.getView(R.id.iv_item_news_video);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getFile())) {
                GlideApp.with(getContext()).load(item.getFile()).into(ivVideoCover);
            } else {
                GlideApp.with(getContext()).clear(ivVideoCover);
                // After the request is cleared, the drawable is also set to null, so a recycled
                // row shows no cover at all rather than the previous video's cover.
                ivVideoCover.setImageDrawable(null);
            }
            holder.setText(R.id.tv_item_news_video_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

            holder.setText(R.id.tv_item_news_video_name, EmptyUtils.isEmpty(item.getTag()) ? "" : item.getTag());
            // The number is converted with String.valueOf, and an empty value leaves the field
            // blank.
            holder.setText(R.id.tv_item_news_video_num, EmptyUtils.isEmpty(item.getNum()) ? "" : String.valueOf(item.getNum()));
            holder.setText(R.id.tv_main_item_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
        }
    }

    /**
     * Each bind replaces the nested adapter, layout manager and spacing decoration of the reused
     * rlv_images, and installs new touch and click listeners that capture this row's bean.
     */
    private void setDataForImageItem(BaseViewHolder holder, MainNewsBean.DataBean item) {
        RecyclerView rlvImages = holder.getView(R.id.rlv_images);
        BaseQuickAdapter<String, BaseViewHolder> nestedAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_news) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                RoundedImageView imageView = holder.getView(R.id.iv_news);
                GlideApp.with(getContext()).load(item).into(imageView);
            }
        };
        rlvImages.setLayoutManager(new GridLayoutManager(getContext(), 3));
        //解决多次绑定的问题
        if (EmptyUtils.isNotEmpty(rlvImages.getTag()) && rlvImages.getTag() instanceof RecyclerView.ItemDecoration) {
            rlvImages.removeItemDecoration((GridSpacingItemDecoration) rlvImages.getTag());
        }
        // The value 8 (4 * 2f) is passed through AppUtil.dip2px to get the gap between grid cells.
        // The 3 given to the decoration must match the grid's span count.
        int space = AppUtil.dip2px(getContext(), 4 * 2f);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, space, false);
        rlvImages.addItemDecoration(itemDecoration);
        // The decoration stored here is the one the tag check above removes the next time this
        // view is bound.
        rlvImages.setTag(itemDecoration);
        rlvImages.setAdapter(nestedAdapter);
        nestedAdapter.setNewData(item.getImg());
        // This callback runs for every motion event of a touch, but onEmptyClick fires only on the
        // lift, once per gesture. Returning false lets the RecyclerView and its cells still receive the
        // touch, so image clicks keep working.
        rlvImages.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == 0) {

                } else if (onEmptyClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                    // The position is read when the touch happens rather than at bind time, so it
                    // still reflects any inserts or removals made after binding.
                    onEmptyClickListener.onEmptyClick(holder.getAdapterPosition(), item);
                }

                return false;
            }
        });

        // Any tapped image opens the preview with the full list; the tapped position is not passed
        // on.
        nestedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳转到图片详情
                List<?> data = adapter.getData();
                // The cast holds because this nested adapter's data is the bean's image list of
                // Strings.
                ImagePreviewActivity.start(getContext(), (List<String>) data);
            }
        });

        if (EmptyUtils.isNotEmpty(item)) {
            holder.setText(R.id.tv_item_news_images_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            holder.setText(R.id.tv_item_news_images_name, EmptyUtils.isEmpty(item.getTag()) ? "" : item.getTag());
            // A count of 120 reads "120阅读", and an empty count reads "0阅读".
            holder.setText(R.id.tv_item_news_images_readnum, EmptyUtils.isEmpty(item.getNum()) ? "0阅读" : (item.getNum() + "阅读"));
            holder.setText(R.id.tv_main_item_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
        }
    }

    /**
     * 设置二级的加载
     */
    private void setDataForSubItem(BaseViewHolder holder, BGANinePhotoLayout
            nestedRecyclerView, MainNewsBean.DataBean item) {
        LogUtils.e("是否动了");
        nestedRecyclerView.setData((ArrayList<String>) item.getImg());
        BaseQuickAdapter<String, BaseViewHolder> nestedAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_images_sub) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView imageView = holder.getView(R.id.iv);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
                Glide.with(getContext()).load(item).apply(requestOptions).into(imageView);
            }
        };
        if (EmptyUtils.isNotEmpty(item.getImg()) && item.getImg().size() > 0) {
            nestedAdapter.setNewData(item.getImg());
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the empty-area taps from being reported,
     * because the touch handler checks for null.
     */
    public void setOnEmptyClickListener(OnEmptyClickListener onEmptyClickListener) {
        this.onEmptyClickListener = onEmptyClickListener;
    }

    /**
     * 定义接口
     */
    public interface OnEmptyClickListener {
        /**
         * Receives the row's adapter position and its bean when a touch on the image grid is
         * lifted.
         */
        void onEmptyClick(int position, MainNewsBean.DataBean item);
    }

    /**
     * 设置模拟数据
     */
    private void setMoniData(BaseQuickAdapter nestedAdapter) {
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.default_image1);
        images.add(R.mipmap.default_image2);
        images.add(R.mipmap.default_image3);
        nestedAdapter.setNewData(images);
    }

    /**
     * 其他布局item
     */
    private void setDataForItem(BaseViewHolder holder, MainNewsBean.DataBean item) {
        // Unlike the image row, an empty count is shown here as a blank rather than as a zero.
        if (EmptyUtils.isNotEmpty(item)) {
            holder.setText(R.id.tv_item_news_noimages_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            holder.setText(R.id.tv_item_news_noimages_name, EmptyUtils.isEmpty(item.getTag()) ? "" : item.getTag());
            holder.setText(R.id.tv_item_news_noimages_num, EmptyUtils.isEmpty(item.getNum()) ? "" : String.valueOf(item.getNum()));
            holder.setText(R.id.tv_item_news_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
        }
    }
}

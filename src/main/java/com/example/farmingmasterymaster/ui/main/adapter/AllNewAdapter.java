/*
 * Binds forum post entries to one of three row layouts chosen by each entry's item type: 0 for
 * text only, 1 for an image grid, 2 for a video cover. convert reads the holder's view type and
 * hands the row to the matching setData method. Each of these fills a title that may carry a
 * coloured two-character badge, then the avatar, name, reply count and time, and shows or hides
 * the position label based on the entry's type field. The image-grid binder builds a new nested
 * adapter on every bind and swaps the grid's spacing decoration through the view tag. It also
 * reports taps on the grid through the single OnEmptyClickListener stored by
 * setOnEmptyClickListener.
 */
package com.example.farmingmasterymaster.ui.main.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MainForumNewBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.helper.RadiusBackgroundSpan;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.SizeUtils;
import com.example.farmingmasterymaster.widget.BorderItemDecoration;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AllNewAdapter extends BaseMultiItemQuickAdapter<MainForumNewBean.DataBean, BaseViewHolder> {
    /**
     * The keys 0, 1 and 2 registered here are the view types that convert switches on, so each
     * binder runs against the layout registered for its type; a new layout needs both an
     * addItemType call and a case in convert.
     */
    public AllNewAdapter(List<MainForumNewBean.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_news_all_noimages);
        addItemType(1, R.layout.item_news_all_images);
        addItemType(2, R.layout.item_news_all_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainForumNewBean.DataBean item) {
        LogUtils.e("手机的条目类型" + helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case 0:
                setDataForItemLayout(helper, item);
                break;
            case 1:
                //三图样式
                setDataForImagesItemLayout(helper, item);
                break;
            case 2:
                setDataForVideoItemLayout(helper, item);
                break;
            default:
                break;

        }


    }


    /**
     * Only one listener is kept, so a later call replaces the earlier one. Passing null silences
     * grid taps, because the touch handler checks for null before calling.
     */
    public void setOnEmptyClickListener(OnEmptyClickListener onEmptyClickListener) {
        this.onEmptyClickListener = onEmptyClickListener;
    }

    // 显示视频
    private void setDataForVideoItemLayout(BaseViewHolder helper, MainForumNewBean.DataBean item) {
        CircleImageView iv_avaral = helper.getView(R.id.iv_item_all);//头像

        RoundedImageView iv_item_news_video = helper.getView(R.id.iv_item_news_video);


        TextView tv_title = helper.getView(R.id.tv_item_news_images_title);

        // When the entry is empty, the whole binding is skipped.
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getFile())) {

                // The cover is loaded only when a file is present; otherwise the view is cleared.
                GlideApp.with(getContext()).load(item.getFile()).into(iv_item_news_video);

            } else {
                // Glide's clear cancels any pending load aimed at this recycled view and removes
                // the old cover.
                GlideApp.with(getContext()).clear(iv_item_news_video);
            }

            if (EmptyUtils.isNotEmpty(item.getTitle())) {
                // Badges exclude each other and are checked in the order top, hot, elite. For
                // example, an entry with top 1 and hot 1 gets only the first badge.
                if (EmptyUtils.isNotEmpty(item.getTop()) && item.getTop() == 1) {

                    //实现标红显示,显示置顶
                    SpannableString spannableString = new SpannableString("置顶" + item.getTitle());
                    //设置圆角背景
                    RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#48CC48"));
                    // The span range 0 to 2 covers exactly the two badge characters prepended
                    // above, so the title after them keeps its normal style. EXCLUSIVE_EXCLUSIVE
                    // keeps the span from spreading over text inserted at either edge.
                    spannableString.setSpan(radiusBackgroundSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A plain background span in the same colour is laid over the same two
                    // characters, on top of the rounded one.
                    BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#48CC48"));
                    spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getHot()) && item.getHot() == 1) {
                    //实现标红显示
                    SpannableString spannableString = new SpannableString("热门" + item.getTitle());
                    RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FD5757"));
                    spannableString.setSpan(radiusBackgroundSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#FD5757"));
                    spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getElite()) && item.getElite() == 1) {
                    SpannableString spannableString = new SpannableString("精华" + item.getTitle());
                    RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FF9935"));
                    spannableString.setSpan(radiusBackgroundSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#FF9935"));
                    spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else {

                    helper.setText(R.id.tv_item_news_images_title, item.getTitle());
                }

            } else {
                // An empty title still writes "", so a recycled holder does not show the previous
                // row's title.
                helper.setText(R.id.tv_item_news_images_title, "");
            }


            if (EmptyUtils.isNotEmpty(item.getPic())) {

                Glide.with(getContext()).load(item.getPic()).into(iv_avaral);
            } else {
                Glide.with(getContext()).clear(iv_avaral);
            }

            helper.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            // Example: a sum of 12 gives "12回帖". An empty sum shows "0回帖" instead of a blank.
            helper.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");
            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());

            // Only type 2 shows the position label, while types 1 and 3 and an empty type hide it.
            // Any other value leaves the label as the holder last had it.
            if (EmptyUtils.isNotEmpty(item.getType())) {
                switch (item.getType()) {
                    case 1:
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;

                }
            } else {
                helper.setGone(R.id.tv_item_all_noimages_position, true);

            }


        }
    }


    //显示多图
    private void setDataForImagesItemLayout(BaseViewHolder helper, MainForumNewBean.DataBean item) {
        // This nested grid lives inside the recycled row view, so it keeps its decoration and tag
        // from earlier binds.
        RecyclerView rlv_images = helper.getView(R.id.rlv_images);
        CircleImageView iv_avaral = helper.getView(R.id.iv_item_all);//头像

        if (EmptyUtils.isNotEmpty(item)) {

            //初始化adapter
            final BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_news) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    RoundedImageView iv_news = helper.getView(R.id.iv_news);
                    GlideApp.with(getContext()).load(item).into(iv_news);


                }
            };
            // The decoration added on the previous bind of this holder is kept in the view's tag
            // and removed here first. Without this step, each rebind would stack another spacing
            // decoration and the gaps would keep widening.
            if (EmptyUtils.isNotEmpty(rlv_images.getTag()) && rlv_images.getTag() instanceof RecyclerView.ItemDecoration) {
                GridSpacingItemDecoration gridSpacingItemDecoration = (GridSpacingItemDecoration) rlv_images.getTag();//获取上个GridSpacingItemDecoration对象
                rlv_images.removeItemDecoration(gridSpacingItemDecoration);
            }

            // The span count of 3 must match the three columns of the layout manager set next. The
            // 8 dp gap is converted to pixels for the current screen.
            GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, AppUtil.dip2px(getContext(), 8), false);
            rlv_images.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rlv_images.addItemDecoration(gridSpacingItemDecoration);
            // Storing the decoration in the tag is what lets the next bind of this holder find it
            // and remove it.
            rlv_images.setTag(gridSpacingItemDecoration);//保存本次的对象
            rlv_images.setAdapter(adapter);
            // The click handler below reads the adapter's own data, so the preview gets the same
            // list that this call puts on screen.
            adapter.setNewData(item.getPics());

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    // The listener receives an untyped adapter, so the list is cast back. The
                    // inner adapter is declared with String items, so its data holds strings.
                    List<String> pictureList = (List<String>) (List<?>) adapter.getData();
                    ImagePreviewActivity.start(getContext(), pictureList);
                }
            });
            // This runs for every touch event of a gesture, but onEmptyClick fires only on the
            // lift, once per tap. Returning false lets the grid and its thumbnails still handle
            // the touch.
            rlv_images.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The listener field is read when the event arrives, not when the row is
                    // bound, so a listener set after binding still takes effect.
                    if (v.getId() != 0) {
                        if (onEmptyClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                            // getAdapterPosition is read at tap time, so the reported position
                            // reflects rows inserted or removed since the bind. item is the entry
                            // captured by this bind.
                            onEmptyClickListener.onEmptyClick(helper.getAdapterPosition(), item);
                        }
                    }
                    return false;
                }
            });

            // This layout names its title view tv_item_all_images_title, unlike the text and video
            // layouts. The badge rules and colours are the same as in the other binders.
            if (EmptyUtils.isNotEmpty(item.getTitle())) {

                if (EmptyUtils.isNotEmpty(item.getTop()) && item.getTop() == 1) {
                    //实现标红显示,显示置顶
                    SpannableString spannableString = new SpannableString("置顶" + item.getTitle());
                    //设置圆角背景
                    RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#48CC48"));
                    spannableString.setSpan(radiusBackgroundSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#48CC48"));
                    spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_all_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getHot()) && item.getHot() == 1) {
                    //实现标红显示
                    SpannableString spannableString = new SpannableString("热门" + item.getTitle());
                    RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FD5757"));
                    spannableString.setSpan(radiusBackgroundSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#FD5757"));
                    spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_all_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getElite()) && item.getElite() == 1) {
                    SpannableString spannableString = new SpannableString("精华" + item.getTitle());
                    RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FF9935"));
                    spannableString.setSpan(radiusBackgroundSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#FF9935"));
                    spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_all_images_title, spannableString);
                } else {
                    helper.setText(R.id.tv_item_all_images_title, item.getTitle());//title
                }

            } else {
                helper.setText(R.id.tv_item_all_images_title, "");

            }

            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(getContext()).load(item.getPic()).into(iv_avaral);
            } else {
                Glide.with(getContext()).clear(iv_avaral);
            }


            // The footer ids carry "noimages" in their names but are looked up in this layout too,
            // so all three layouts must declare them.
            helper.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");//回帖数
            helper.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());//昵称
            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());//时间
            // The position label follows the same rule as the other rows: visible only for type 2.
            if (EmptyUtils.isNotEmpty(item.getType())) {
                switch (item.getType()) {
                    case 1:
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;

                }
            } else {
                helper.setGone(R.id.tv_item_all_noimages_position, true);

            }


        }

    }

    //显示文字
    private void setDataForItemLayout(BaseViewHolder helper, MainForumNewBean.DataBean item) {
        CircleImageView iv_avaral = helper.getView(R.id.iv_item_all);//头像

        if (EmptyUtils.isNotEmpty(item)) {

            if (EmptyUtils.isNotEmpty(item.getTitle())) {
                if (EmptyUtils.isNotEmpty(item.getTop()) && item.getTop() == 1) {
                    //实现标红显示,显示置顶
                    SpannableString spannableString = new SpannableString("置顶" + item.getTitle());
                    //设置圆角背景
                    RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#48CC48"));
                    spannableString.setSpan(radiusBackgroundSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#48CC48"));
                    spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getHot()) && item.getHot() == 1) {
                    //实现标红显示
                    SpannableString spannableString = new SpannableString("热门" + item.getTitle());
                    RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FD5757"));
                    spannableString.setSpan(radiusBackgroundSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#FD5757"));
                    spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getElite()) && item.getElite() == 1) {
                    SpannableString spannableString = new SpannableString("精华" + item.getTitle());
                    RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FF9935"));
                    spannableString.setSpan(radiusBackgroundSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#FF9935"));
                    spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else {
                    helper.setText(R.id.tv_item_news_images_title, item.getTitle());
                }

            } else {
                helper.setText(R.id.tv_item_news_images_title, "");
            }

            // The avatar is loaded when pic is present. Otherwise it is cleared, so the recycled
            // view does not keep the previous row's face.
            if (EmptyUtils.isNotEmpty(item.getPic())) {

                Glide.with(getContext()).load(item.getPic()).into(iv_avaral);
            } else {
                Glide.with(getContext()).clear(iv_avaral);
            }

            helper.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            helper.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");
            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            if (EmptyUtils.isNotEmpty(item.getType())) {
                switch (item.getType()) {
                    case 1:
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;

                }
            } else {
                helper.setGone(R.id.tv_item_all_noimages_position, true);

            }


        }
    }

    /**
     * Builds a three-column thumbnail grid in the given RecyclerView, with rounded corners and a
     * border decoration in the white background colour. Pics are set only when the list is
     * non-empty; otherwise the new adapter stays empty.
     */
    private void setDataForSubItem(BaseViewHolder helper, RecyclerView subrecyclerView, MainForumNewBean.DataBean item) {
        //初始化adapter
        final BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_images_sub) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                ImageView iv = helper.getView(R.id.iv);
                // RoundedCorners takes a radius in pixels, so the corner of 8 does not scale with
                // screen density.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
                Glide.with(getContext()).load(item).apply(requestOptions).into(iv);
            }
        };

        subrecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        Resources resources = getContext().getResources();
        // The colour is resolved from resources so that the border matches the app's white
        // background.
        int color = resources.getColor(R.color.bg_white_color);
        subrecyclerView.addItemDecoration(new BorderItemDecoration(color, 15, 0));
        subrecyclerView.setAdapter(adapter);

        if (EmptyUtils.isNotEmpty(item.getPics()) && item.getPics().size() > 0) {
            adapter.setNewData(item.getPics());
        }


    }

    /**
     * This one listener is shared by every bound grid row and is read only when a touch lifts.
     * While it is null, grid taps report nothing.
     */
    private OnEmptyClickListener onEmptyClickListener;

    /**
     * Receives the row's position at tap time and the entry that was bound to that grid.
     */
    public interface OnEmptyClickListener {
        void onEmptyClick(int position, MainForumNewBean.DataBean item);
    }

}

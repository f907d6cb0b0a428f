/*
 * Binds forum post rows in a RecyclerView using one of three layouts chosen by the holder's view
 * type: 0 for a text post, 1 for a post with a grid of pictures, and 2 for a video post shown by
 * its cover image. convert reads the view type and passes the row to the matching setter. Each
 * setter loads the avatar with Glide, builds the title with an optional label badge, and fills in
 * the name, reply count, time and the visibility of the position view. The picture row builds its
 * own nested adapter and grid, and opens ImagePreviewActivity with the full URL list when any
 * picture is tapped.
 */
package com.example.farmingmasterymaster.ui.mainnew.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;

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
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.MainAllBean;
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

/**
 * description ：帖子列表的多布局适配器，分为文本、图片、视频三种条目
 */
public class ForumAdapter extends BaseMultiItemQuickAdapter<ForumBean.DataBean, BaseViewHolder> {

    /**
     * BaseMultiItemQuickAdapter picks each row's layout from the item type that the DataBean
     * reports. That value must be one of the three keys registered here (0, 1 or 2) for the row to
     * get a layout.
     */
    public ForumAdapter(List<ForumBean.DataBean> data) {
        super(data);
        //标题，类型为0：没有图片
        //图片，类型为1：网格排列显示图片
        //视频，类型为2：文件封面展示出来
        addItemType(0, R.layout.item_news_all_noimages);
        addItemType(1, R.layout.item_news_all_images);
        addItemType(2, R.layout.item_news_all_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumBean.DataBean item) {
        // Logs the view type on every bind, so this runs once per row each time a holder is
        // reused.
        LogUtils.e("手机的条目类型" + helper.getItemViewType());
        // A view type other than 0, 1 or 2 matches no case, so the row keeps whatever the recycled
        // holder last showed.
        switch (helper.getItemViewType()) {
            case 0:
                setDataForItemLayout(helper, item);
                break;
            case 1:
                setDataForImagesItemLayout(helper, item);
                break;
            case 2:
                setDataForVideoItemLayout(helper, item);
                break;
        }
    }

    /**
     * 类型为2：视频条目，展示视频封面
     */
    private void setDataForVideoItemLayout(BaseViewHolder helper, ForumBean.DataBean item) {
        // Video row: the cover, title, avatar, name, reply count, time and position view are all
        // filled from one DataBean.
        CircleImageView ivAvaral = helper.getView(R.id.iv_item_all);
        RoundedImageView ivPic = helper.getView(R.id.iv_item_news_video);//封面
        if (EmptyUtils.isNotEmpty(item)) {
            // The cover is loaded from the post's file URL into the rounded image view, before any
            // text is set.
            GlideApp.with(getContext()).load(item.getFile()).into(ivPic);
            //标题
            helper.setText(R.id.tv_item_news_images_title, "");
            // The title view was blanked just above, so a post with no title shows an empty title
            // instead of the text from the previous row.
            if (EmptyUtils.isNotEmpty(item.getTitle())) {
                // Only one label is applied, checked in the order top, hot, elite, and each flag
                // must equal 1. A post flagged both top and hot shows only 置顶.
                if (EmptyUtils.isNotEmpty(item.getTop()) && item.getTop() == 1) {//置顶
                    String text = "置顶";
                    // Example: for title "ABC" and tid 5 this builds "置顶ABC#5#". For an empty tid
                    // it builds "置顶ABC". The spans below cover indices 0 up to 2, which is exactly
                    // the two label characters.
                    String labelledTitle = text + item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#");//置顶+帖子标题+帖子标签
                    SpannableString spannableString = new SpannableString(labelledTitle);
                    // The badge size argument is 15dp converted to pixels for this screen. The
                    // remaining numbers and the two colours are passed to RadiusBackgroundSpan as
                    // they stand. In this video top branch the third number is 12, while every
                    // other branch uses 10.
                    spannableString.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 12, Color.parseColor("#ffffff"), Color.parseColor("#48CC48")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A plain BackgroundColorSpan in the same colour as the badge's second colour
                    // is laid over the same two label characters.
                    spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#48CC48")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getHot()) && item.getHot() == 1) {//热门
                    String text = "热门";
                    String labelledTitle = text + item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#");
                    SpannableString spannableString = new SpannableString(labelledTitle);
                    spannableString.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FD5757")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#FD5757")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getElite()) && item.getElite() == 1) {//精华
                    String text = "精华";
                    String labelledTitle = text + item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#");
                    SpannableString spannableString = new SpannableString(labelledTitle);
                    spannableString.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FF9935")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#FF9935")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else {//普通
                    // With no label set, the title is set as a plain string with "#tid#" appended
                    // when a tid exists. This replaces any spanned title left over from a recycled
                    // row.
                    helper.setText(R.id.tv_item_news_images_title, item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#"));
                }
            }

            // An empty avatar URL skips the load and clears the previous image.
            if (EmptyUtils.isNotEmpty(item.getPic())) {//头像
                Glide.with(getContext()).load(item.getPic()).into(ivAvaral);
            } else {
                Glide.with(getContext()).clear(ivAvaral);
            }

            //昵称
            helper.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            //回帖
            helper.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");
            //时间
            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            //发帖位置
            if (EmptyUtils.isNotEmpty(item.getType())) {
                // Post type 2 shows the position view, while types 1 and 3 hide it, as does a
                // missing type. Any other value leaves its visibility as the recycled holder had
                // it.
                switch (item.getType()) {
                    case 1: //展示消失
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 2://展示
                        helper.setVisible(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 3://展示消失
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                }
            } else {//展示消失
                helper.setGone(R.id.tv_item_all_noimages_position, true);
            }
        }
    }

    /**
     * 类型为1：图片条目，以三列网格显示图片
     */
    private void setDataForImagesItemLayout(BaseViewHolder helper, ForumBean.DataBean item) {
        // Picture row: this fills the same header fields as the other rows and adds a three-column
        // grid of the post's picture URLs.
        CircleImageView ivAvaral = helper.getView(R.id.iv_item_all);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {//头像
                Glide.with(getContext()).load(item.getPic()).into(ivAvaral);
            } else {
                Glide.with(getContext()).clear(ivAvaral);
            }
            //回帖
            helper.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");
            //昵称
            helper.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            //时间
            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            //发帖位置
            if (EmptyUtils.isNotEmpty(item.getType())) {
                switch (item.getType()) {
                    case 1: //展示消失
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 2://展示
                        helper.setVisible(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 3://展示消失
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                }
            } else {//展示消失
                helper.setGone(R.id.tv_item_all_noimages_position, true);
            }

            // The inner RecyclerView belongs to the recycled holder, so its layout manager,
            // decoration and adapter are all reset on every bind.
            RecyclerView rlvImages = helper.getView(R.id.rlv_images);
            // A new inner adapter is created on each bind, so the grid only ever holds the current
            // post's URLs and never shares a list with another row.
            BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_news) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    RoundedImageView ivNews = helper.getView(R.id.iv_news);
                    //一排显示三张图片
                    GlideApp.with(getContext())
                            .load(item)
                            .into(ivNews);
                }
            };
            // Three columns: for example, five pictures fill one full row of three and a second
            // row of two.
            rlvImages.setLayoutManager(new GridLayoutManager(getContext(), 3));
            //复用时先移除上次添加的间距，避免间距叠加
            if ((rlvImages.getTag()) instanceof GridSpacingItemDecoration) {
                rlvImages.removeItemDecoration((GridSpacingItemDecoration) rlvImages.getTag());
            }
            // The gap is 8dp converted to pixels for three columns, and the third argument is
            // false.
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, AppUtil.dip2px(getContext(), 8), false);
            rlvImages.addItemDecoration(itemDecoration);
            // Keeping the decoration in the view's tag is what lets the check above find it and
            // remove it the next time this holder is bound.
            rlvImages.setTag(itemDecoration);

            rlvImages.setAdapter(adapter);
            // The inner list is replaced with the post's pics. The click listener attached next
            // covers every later tap on this grid.
            adapter.setNewData(item.getPics());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Every tap sends the whole URL list to the preview, whatever position was
                    // tapped.
                    List<String> data = (List<String>) adapter.getData();
                    ImagePreviewActivity.start(getContext(), data);
                }
            });
            //标题
            helper.setText(R.id.tv_item_all_images_title, "");
            // The title was blanked first, so a post without a title leaves the view empty. The
            // label branches below mirror the video row but write to this layout's title id.
            if (EmptyUtils.isNotEmpty(item.getTitle())) {
                // Flags are checked in the order top, hot, elite, and only the first one equal to
                // 1 is used. All three badges here use 10 as their third number.
                if (EmptyUtils.isNotEmpty(item.getTop()) && item.getTop() == 1) {//置顶
                    String text = "置顶";
                    String labelledTitle = text + item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#");
                    SpannableString spannableString = new SpannableString(labelledTitle);
                    spannableString.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#48CC48")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#48CC48")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_all_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getHot()) && item.getHot() == 1) {//热门
                    String text = "热门";
                    String labelledTitle = text + item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#");
                    SpannableString spannableString = new SpannableString(labelledTitle);
                    spannableString.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FD5757")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#FD5757")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_all_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getElite()) && item.getElite() == 1) {//精华
                    String text = "精华";
                    String labelledTitle = text + item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#");
                    SpannableString spannableString = new SpannableString(labelledTitle);
                    spannableString.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FF9935")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#FF9935")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_all_images_title, spannableString);
                } else {//普通
                    // With no label set, the title plus an optional "#tid#" is set as plain text,
                    // which drops any spans left over from the previous row.
                    helper.setText(R.id.tv_item_all_images_title, item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#"));
                }
            }
        }
    }

    /**
     * 类型为0：纯文本条目
     */
    private void setDataForItemLayout(BaseViewHolder helper, ForumBean.DataBean item) {
        // Text row: this has no media, only the header fields and the labelled title.
        CircleImageView ivAvaral = helper.getView(R.id.iv_item_all);
        if (EmptyUtils.isNotEmpty(item)) {
            //标题
            helper.setText(R.id.tv_item_news_images_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

            if (EmptyUtils.isNotEmpty(item.getPic())) {//头像
                Glide.with(getContext()).load(item.getPic()).into(ivAvaral);
            } else {
                Glide.with(getContext()).clear(ivAvaral);
            }

            //标题
            if (EmptyUtils.isNotEmpty(item.getTitle())) {
                // The plain title set above is overwritten by a labelled version when top, hot or
                // elite is 1, tested in that order. Otherwise it is overwritten by the same title
                // with "#tid#" appended.
                if (EmptyUtils.isNotEmpty(item.getTop()) && item.getTop() == 1) {//置顶
                    String text = "置顶";
                    // Example: title "ABC" with an empty tid gives "置顶ABC", and only the first two
                    // characters receive the badge spans.
                    String labelledTitle = text + item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#");//置顶+帖子标题+帖子标签
                    SpannableString spannableString = new SpannableString(labelledTitle);
                    spannableString.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#48CC48")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#48CC48")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getHot()) && item.getHot() == 1) {//热门
                    String text = "热门";
                    String labelledTitle = text + item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#");
                    SpannableString spannableString = new SpannableString(labelledTitle);
                    spannableString.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FD5757")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#FD5757")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else if (EmptyUtils.isNotEmpty(item.getElite()) && item.getElite() == 1) {//精华
                    String text = "精华";
                    String labelledTitle = text + item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#");
                    SpannableString spannableString = new SpannableString(labelledTitle);
                    spannableString.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#FF9935")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#FF9935")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_item_news_images_title, spannableString);
                } else {//普通
                    // The plain branch is what adds the "#tid#" suffix for unlabelled posts. The
                    // earlier setText had shown the bare title.
                    helper.setText(R.id.tv_item_news_images_title, item.getTitle() + (EmptyUtils.isEmpty(item.getTid()) ? "" : "#" + item.getTid() + "#"));
                }
            }

            //昵称
            helper.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            //回帖
            helper.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");
            //时间
            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            //发帖位置
            if (EmptyUtils.isNotEmpty(item.getType())) {
                // Same rule as the other rows: 2 shows the position view, 1, 3 and a missing type
                // hide it, and other values leave it unchanged.
                switch (item.getType()) {
                    case 1: //展示消失
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 2://展示
                        helper.setVisible(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 3://展示消失
                        helper.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                }
            } else {//展示消失
                helper.setGone(R.id.tv_item_all_noimages_position, true);
            }
        }
    }

    /**
     * Fills the given RecyclerView with the MainAllBean item's image URLs in a three-column grid.
     * Each image is loaded with Glide and cropped with rounded corners of radius 8 pixels.
     */
    private void setDataForSubItem(BaseViewHolder helper, RecyclerView rlvImages, MainAllBean.DataBean item) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_images_sub) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView iv = helper.getView(R.id.iv);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((8)));
                Glide.with(getContext())
                        .load(item)
                        .apply(options)
                        .into(iv);
            }
        };
        rlvImages.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A new BorderItemDecoration is added each time this runs, built from the white background
        // colour resource and the numbers 15 and 0.
        rlvImages.addItemDecoration(new BorderItemDecoration(getContext().getResources().getColor(R.color.bg_white_color), 15, 0));
        rlvImages.setAdapter(adapter);
        // The list is set only when the item has at least one image. Otherwise the new adapter
        // keeps its empty starting data.
        if (EmptyUtils.isNotEmpty(item.getImg()) && item.getImg().size() > 0) {
            adapter.setNewData(item.getImg());
        }
    }
}

/*
 * Binds MainAllBean.DataBean posts into three row layouts keyed by type: 0 text only, 1 with a
 * three-column image grid, 2 video. convert dispatches on the holder's view type to one binder per
 * layout. Each binder fills the title, author avatar, name, reply count and time, and shows or
 * hides a position label from item.getType(). The image binder builds a nested adapter over the
 * post's image URLs and opens a preview of the whole list on tap. The video binder prefixes the
 * title with a coloured two-character badge picked from the top, hot and elite flags.
 */
package com.example.farmingmasterymaster.ui.main.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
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
import com.example.farmingmasterymaster.bean.MainAllBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.widget.BorderItemDecoration;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：农指全部条目适配器
 **/
public class AllAdapter extends BaseMultiItemQuickAdapter<MainAllBean.DataBean, BaseViewHolder> {

    public AllAdapter(List<MainAllBean.DataBean> data) {
        super(data);
        // Each key maps a row type to its layout; convert switches on the same three keys, so a
        // new type needs both a layout here and a case there.
        addItemType(0, R.layout.item_news_all_noimages);//无图-0
        addItemType(1, R.layout.item_news_all_images);//九宫图-1
        addItemType(2, R.layout.item_news_all_video);//视频-2
    }

    @Override
    protected void convert(BaseViewHolder helper, MainAllBean.DataBean item) {
        LogUtils.e("手机的条目类型" + helper.getItemViewType());
        // A view type outside 0 to 2 matches no case and the row is left with whatever its
        // recycled views already show.
        switch (helper.getItemViewType()) {
            case 0://无图
                setDataForItemLayout(helper, item);
                break;
            case 1://九宫图
                setDataForImagesItemLayout(helper, item);
                break;
            case 2://视频
                setDataForVideoItemLayout(helper, item);
                break;
        }

    }

    /**
     * 无图模式
     */
    private void setDataForItemLayout(BaseViewHolder holder, MainAllBean.DataBean item) {
        CircleImageView ivItemAll = holder.getView(R.id.iv_item_all);
        // A null item sets nothing, so a recycled row would keep the previous post's text and
        // avatar.
        if (EmptyUtils.isNotEmpty(item)) {
            // Empty or missing text is written as an empty string instead of being skipped, so a
            // recycled row never shows an older post's value.
            holder.setText(R.id.tv_item_news_images_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

            if (EmptyUtils.isNotEmpty(item.getPic())) {
                // The avatar URL is loaded into the circular view with Glide's default options.
                Glide.with(getContext())
                        .load(item.getPic())
                        .into(ivItemAll);
            } else {
                // Clearing matters because rows are recycled: without it the avatar view would
                // keep the image loaded for an earlier post.
                Glide.with(getContext()).clear(ivItemAll);
            }
            holder.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            // Example: a sum of 12 shows "12回帖"; an empty sum shows "0回帖" rather than a blank.
            holder.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");
            holder.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            // Type 2 shows the position label, types 1 and 3 hide it, and an empty type hides it;
            // any other value leaves the visibility set by the row's previous binding.
            if (EmptyUtils.isNotEmpty(item.getType())) {
                switch (item.getType()) {
                    case 1:
                        holder.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 2:
                        holder.setVisible(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 3:
                        holder.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                }
            } else {
                holder.setGone(R.id.tv_item_all_noimages_position, true);
            }
        }
    }


    /**
     * 设置九宫图
     */
    private void setDataForImagesItemLayout(BaseViewHolder holder, MainAllBean.DataBean item) {
        RecyclerView rlvImages = holder.getView(R.id.rlv_images);
        // A new inner adapter is made on every bind, so the grid's content always comes from this
        // item; each cell loads its URL string into a RoundedImageView.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_news) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView ivNews = helper.getView(R.id.iv_news);
                GlideApp.with(getContext()).load(item).into(ivNews);

            }
        };
        // The layout manager is replaced on each bind with a three-column grid.
        rlvImages.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        // 复用的条目已带有间距装饰，避免重复叠加
        if (rlvImages.getItemDecorationCount() == 0) {
            // Spacing is 8dp converted to pixels for the current display before it is handed to
            // the decoration.
            rlvImages.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(getContext(), 8), false));
        }
        rlvImages.setAdapter(adapter);

        // item.getImg() is read here before the isNotEmpty(item) check further down, so this
        // binder needs a non-null item; the list compiles as the inner adapter's List<String>.
        adapter.setNewData(item.getImg());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> data = adapter.getData();//这个集合存储的就是我们在适配器中传入的集合
                //主要实现跳转效果
                ImagePreviewActivity.start(getContext(), (List<String>) data);
            }
        });

        CircleImageView ivItemAll = holder.getView(R.id.iv_item_all);
        if (EmptyUtils.isNotEmpty(item)) {
            // This layout uses its own title id, unlike the text-only row, while the avatar, name,
            // count and time reuse the text-only row's ids, so item_news_all_images must declare
            // those same ids.
            holder.setText(R.id.tv_item_all_images_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(getContext())
                        .load(item.getPic())
                        .into(ivItemAll);
            } else {
                Glide.with(getContext()).clear(ivItemAll);
            }
            // Same rule as the text-only row: an empty sum shows "0回帖", otherwise the count
            // followed by "回帖".
            holder.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");
            holder.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            holder.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            // Same position-label rule as the text-only row: 2 shows, 1, 3 or empty hide, and
            // other values keep the previous visibility.
            if (EmptyUtils.isNotEmpty(item.getType())) {
                switch (item.getType()) {
                    case 1:
                        holder.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 2:
                        holder.setVisible(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 3:
                        holder.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                }
            } else {
                holder.setGone(R.id.tv_item_all_noimages_position, true);
            }
        }
    }

    private void setDataForSubItem(BaseViewHolder holder, RecyclerView rlvImages, MainAllBean.DataBean item) {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_new_images_sub) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivImage = helper.getView(R.id.iv);
                RequestOptions ops = RequestOptions.bitmapTransform(new RoundedCorners(8));
                Glide.with(getContext())
                        .load(item)
                        .apply(ops)
                        .into(ivImage);
            }
        };
        rlvImages.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        rlvImages.addItemDecoration(new BorderItemDecoration(getContext().getResources().getColor(R.color.bg_white_color), 15, 0));
        rlvImages.setAdapter(adapter);


        if (EmptyUtils.isNotEmpty(item.getImg()) && item.getImg().size() > 0) {
            adapter.setNewData(item.getImg());
        }

    }

    private void setMoniData(BaseQuickAdapter adapter) {
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.default_image1);
        data.add(R.mipmap.default_image2);
        data.add(R.mipmap.default_image3);
        adapter.setNewData(data);
    }

    /**
     * 设置视频模版
     */

    private void setDataForVideoItemLayout(BaseViewHolder holder, MainAllBean.DataBean item) {
        CircleImageView ivItemAll = holder.getView(R.id.iv_item_all);
        RoundImageView ivItemNewsVideo = holder.getView(R.id.iv_item_news_video);
        if (EmptyUtils.isNotEmpty(item)) {
            // An empty title writes an empty string, skipping the badge logic entirely.
            if (EmptyUtils.isNotEmpty(item.getTitle())) {
                // Badge precedence: the first of top, hot and elite whose value is 1 sets the
                // badge.
                if (EmptyUtils.isNotEmpty(item.getTop()) && item.getTop() == 1) {
                    if (item.getTop() == 1) {
                        String content = "置顶";
                        // Example: title "Rice" becomes "置顶Rice"; spans from 0 to 2 cover exactly
                        // the two prefix characters, and EXCLUSIVE_EXCLUSIVE keeps text typed at
                        // either edge outside the span.
                        SpannableString textSpan = new SpannableString(content + item.getTitle());
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                        textSpan.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The top badge is white text on #48CC48; only the background colour
                        // differs between the three badges.
                        BackgroundColorSpan colorSpans = new BackgroundColorSpan(Color.parseColor("#48CC48"));
                        textSpan.setSpan(colorSpans, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.tv_item_news_images_title, textSpan);
                    }
                } else {
                    // Reached only when top is not 1, so a post with top and hot both 1 gets the
                    // top colour.
                    if (EmptyUtils.isNotEmpty(item.getHot()) && item.getHot() == 1) {
                        if (item.getHot() == 1) {
                            String content = "置顶";
                            SpannableString textSpan = new SpannableString(content + item.getTitle());
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                            textSpan.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The hot badge uses the same prefix and white text on #FD5757.
                            BackgroundColorSpan colorSpans = new BackgroundColorSpan(Color.parseColor("#FD5757"));
                            textSpan.setSpan(colorSpans, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.setText(R.id.tv_item_news_images_title, textSpan);
                        }
                    } else {
                        // Reached only when neither top nor hot is 1.
                        if (EmptyUtils.isNotEmpty(item.getElite()) && item.getElite() == 1) {
                            if (item.getElite() == 1) {
                                String content = "置顶";
                                SpannableString textSpan = new SpannableString(content + item.getTitle());
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                                textSpan.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The elite badge uses the same prefix and white text on #FF9935.
                                BackgroundColorSpan colorSpans = new BackgroundColorSpan(Color.parseColor("#FF9935"));
                                textSpan.setSpan(colorSpans, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.setText(R.id.tv_item_news_images_title, textSpan);
                            }
                        } else {
                            // The plain title is shown when none of top, hot and elite is 1.
                            holder.setText(R.id.tv_item_news_images_title, item.getTitle());
                        }
                    }
                }
            } else {
                holder.setText(R.id.tv_item_news_images_title, "");
            }

            // As in the other binders, the avatar is cleared when no URL is given so a recycled
            // row drops the old image.
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(getContext())
                        .load(item.getPic())
                        .into(ivItemAll);
            } else {
                Glide.with(getContext()).clear(ivItemAll);
            }
            holder.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            // The count text follows the same rule as the other rows: "0回帖" when empty, otherwise
            // the sum followed by "回帖".
            holder.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");
            holder.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            // Same position-label rule as the other two binders, reading the same
            // tv_item_all_noimages_position id, which the video layout must therefore contain.
            if (EmptyUtils.isNotEmpty(item.getType())) {
                switch (item.getType()) {
                    case 1:
                        holder.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 2:
                        holder.setVisible(R.id.tv_item_all_noimages_position, true);
                        break;
                    case 3:
                        holder.setGone(R.id.tv_item_all_noimages_position, true);
                        break;
                }
            } else {
                holder.setGone(R.id.tv_item_all_noimages_position, true);
            }
        }
    }
}

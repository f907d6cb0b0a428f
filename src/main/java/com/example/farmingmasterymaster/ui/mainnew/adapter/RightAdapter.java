/*
 * Binds ForumRightBean rows through three layouts keyed by item type: 1 for no image, 2 for images
 * and 3 for video. convert dispatches on the holder's view type to one setter per layout. Each
 * setter fills the avatar, name, position, time and reply count the same way, hiding the position
 * view when it is empty. The image setter also shows the image list only when the item has at
 * least one image.
 */
package com.example.farmingmasterymaster.ui.mainnew.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.ForumRightBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.List;

public class RightAdapter extends BaseMultiItemQuickAdapter<ForumRightBean, BaseViewHolder> {

    /**
     * The keys here are 1 to 3, unlike ForumAdapter's 0 to 2. Each ForumRightBean must report one
     * of these as its item type for its row to get a layout.
     */
    public RightAdapter(List<ForumRightBean> data) {
        super(data);
        //类型为1：没有图片
        //类型为2：带图片
        //类型为3：视频
        addItemType(1, R.layout.item_forum_right_noimage);
        addItemType(2, R.layout.item_forum_right_image);
        addItemType(3, R.layout.item_forum_right_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumRightBean item) {
        //按条目类型绑定：1文本、2图片、3视频
        if (EmptyUtils.isNotEmpty(helper.getItemViewType())) {
            // A view type outside 1 to 3 matches no case, so nothing is bound and the recycled row
            // keeps its old content.
            switch (helper.getItemViewType()) {
                case 1:
                    setDataForNoImageItemLayout(helper, item);
                    break;
                case 2:
                    setDataForImageItemLayout(helper, item);
                    break;
                case 3:
                    setDataForVideoItemLayout(helper, item);
                    break;
            }
        }
    }

    /**
     * 类型为3：视频条目
     */
    private void setDataForVideoItemLayout(BaseViewHolder helper, ForumRightBean item) {
        CircleImageView ivAvaral = helper.getView(R.id.iv_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getAvaral())) {//头像
                Glide.with(getContext()).load(item.getAvaral()).into(ivAvaral);
            } else {
                // Clearing the view through Glide cancels any load still running for this reused
                // view. Setting the drawable to null then makes sure no earlier avatar stays
                // visible.
                Glide.with(getContext()).clear(ivAvaral);
                ivAvaral.setImageDrawable(null);
            }

            //昵称
            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            //位置标签，为空时隐藏
            helper.setText(R.id.tv_position, EmptyUtils.isEmpty(item.getPosition()) ? "" : item.getPosition());
            // The emptiness test doubles as the hide flag: an empty position hides the view, and a
            // non-empty one shows it again on a recycled row.
            helper.setGone(R.id.tv_position, EmptyUtils.isEmpty(item.getPosition()));
            //发表时间
            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getTime()) ? "" : item.getTime());
            //回复数
            helper.setText(R.id.tv_forum_reply_num, EmptyUtils.isEmpty(item.getReplyNum()) ? "0回帖" : item.getReplyNum() + "回帖");
        }
    }

    /**
     * 类型为2：图片条目，有图片时显示图片列表
     */
    private void setDataForImageItemLayout(BaseViewHolder helper, ForumRightBean item) {
        // Image row: this binds the same header fields as the text row, then decides whether the
        // image list is shown.
        CircleImageView ivAvaral = helper.getView(R.id.iv_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getAvaral())) {//头像
                Glide.with(getContext()).load(item.getAvaral()).into(ivAvaral);
            } else {
                Glide.with(getContext()).clear(ivAvaral);
                ivAvaral.setImageDrawable(null);
            }

            //昵称
            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            //位置标签，为空时隐藏
            helper.setText(R.id.tv_position, EmptyUtils.isEmpty(item.getPosition()) ? "" : item.getPosition());
            helper.setGone(R.id.tv_position, EmptyUtils.isEmpty(item.getPosition()));
            //发表时间
            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getTime()) ? "" : item.getTime());
            //回复数
            helper.setText(R.id.tv_forum_reply_num, EmptyUtils.isEmpty(item.getReplyNum()) ? "0回帖" : item.getReplyNum() + "回帖");

            //帖子图片
            if (EmptyUtils.isNotEmpty(item.getImages()) && item.getImages().size() > 0) {
                // The list is shown only when the images list exists and has at least one entry.
                // An empty list or a missing list hides it.
                helper.setVisible(R.id.rlv_iamges, true);
                setSubItemLayoutData(helper, item);
            } else {
                // Hiding it on every bind without images stops a recycled row from still showing
                // an earlier post's list.
                helper.setGone(R.id.rlv_iamges, true);
            }
        }
    }

    private void setSubItemLayoutData(BaseViewHolder helper, ForumRightBean item) {
    }

    /**
     * 类型为1：纯文本条目
     */
    private void setDataForNoImageItemLayout(BaseViewHolder helper, ForumRightBean item) {
        // Text row: this fills only the avatar, name, position, time and reply count. When the
        // reply count is missing it shows "0回帖".
        CircleImageView ivAvaral = helper.getView(R.id.iv_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getAvaral())) {//头像
                Glide.with(getContext()).load(item.getAvaral()).into(ivAvaral);
            } else {
                Glide.with(getContext()).clear(ivAvaral);
                ivAvaral.setImageDrawable(null);
            }

            //昵称
            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            //位置标签，为空时隐藏
            helper.setText(R.id.tv_position, EmptyUtils.isEmpty(item.getPosition()) ? "" : item.getPosition());
            helper.setGone(R.id.tv_position, EmptyUtils.isEmpty(item.getPosition()));
            //发表时间
            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getTime()) ? "" : item.getTime());
            //回复数
            helper.setText(R.id.tv_forum_reply_num, EmptyUtils.isEmpty(item.getReplyNum()) ? "0回帖" : item.getReplyNum() + "回帖");
        }
    }
}

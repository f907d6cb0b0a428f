/*
 * Shows forum posts in two row layouts picked by each bean's item type: type 1 adds a post
 * picture, type 2 has none. Both bind the poster's avatar through Glide, the title, name, reply
 * count with a "回帖" suffix and the time, then show or hide a badge by account type. Missing text
 * fields become empty strings, and a missing avatar or picture clears the image a reused row kept.
 */
package com.example.farmingmasterymaster.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MainForumBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.List;

/**
 * 首页下面发帖栏目显示
 */
public class MainForumAdapter extends BaseMultiItemQuickAdapter<MainForumBean.DataBean, BaseViewHolder> {


    /**
     * The ids 1 and 2 registered here are the only view types convert handles.
     */
    public MainForumAdapter(List<MainForumBean.DataBean> data) {
        super(data);
        addItemType(1, R.layout.main_item_forum_type1);
        addItemType(2, R.layout.main_item_forum_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainForumBean.DataBean item) {
        // The type is read from the bean; any value other than 1 or 2 leaves the row unbound.
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                setDataForLayoutType1(helper, item);
                break;

            case 2:
                setDataForLayoutType2(helper, item);
                break;
        }
    }

    /**
     * 设置布局2
     */
    private void setDataForLayoutType2(BaseViewHolder helper, MainForumBean.DataBean item) {
        CircleImageView circleImageView = helper.getView(R.id.iv_main_item_forum_user_image);
        // A null item leaves every view as the row's previous bind left it.
        if (item != null) {
            // With no avatar address, the load is skipped and a reused row's previous avatar is
            // cleared.
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                //设置用户头像
                Glide.with(getContext()).load(item.getPic()).into(circleImageView);
            } else {
                Glide.with(getContext()).clear(circleImageView);
            }

            //设置title
            String title = item.getTitle();
            helper.setText(R.id.tv_main_item_forum_title, (EmptyUtils.isEmpty(title)) ? "" : title);
            //设置用户昵称
            String name = item.getName();
            helper.setText(R.id.tv_main_item_name, (EmptyUtils.isEmpty(name)) ? "" : name);
            //设置用户回复数量
            int sum = item.getSum();
            // A reply count of 5 shows as "5回帖".
            helper.setText(R.id.tv_main_item_forum_number, (EmptyUtils.isEmpty(sum)) ? "" : (sum + "回帖"));
            //设置时间
            String addtime = item.getAddtime();
            helper.setText(R.id.tv_main_item_time, (EmptyUtils.isEmpty(addtime)) ? "" : addtime);
            //认证类型------根据type判断加入认证（类型：1普通用户，2执业医师，3企业账号）
            if (EmptyUtils.isNotEmpty(item.getType())) {
                int type = item.getType();
                switch (type) {
                    case 1:
                        helper.setVisible(R.id.tv_main_item_forum_position, false);
                        break;

                    case 2:
                        helper.setVisible(R.id.tv_main_item_forum_position, true);
                        helper.setText(R.id.tv_main_item_forum_position, "执业医师");
                        break;

                    case 3:
                        helper.setVisible(R.id.tv_main_item_forum_position, true);
                        helper.setText(R.id.tv_main_item_forum_position, "企业账号");
                        break;
                }
            }
        }
    }

    /**
     * 设置数据对应布局1
     */
    private void setDataForLayoutType1(BaseViewHolder baseViewHolder, MainForumBean.DataBean item) {
        // Same as layout 2 plus the post picture, loaded from getPics while the avatar comes from
        // getPic.
        ImageView view = baseViewHolder.getView(R.id.iv_image);
        CircleImageView circleImageView = baseViewHolder.getView(R.id.iv_main_item_forum_user_image);

        // A null item leaves every view, images included, as the row's previous bind left it.
        if (item != null) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                //设置用户头像
                Glide.with(getContext()).load(item.getPic()).into(circleImageView);
            } else {
                Glide.with(getContext()).clear(circleImageView);
            }
            // With no picture address, the load is skipped and a reused row's previous picture is
            // cleared.
            if (EmptyUtils.isNotEmpty(item.getPics())) {
                //设置帖子图片
                Glide.with(getContext()).load(item.getPics()).into(view);
            } else {
                Glide.with(getContext()).clear(view);
            }

            //设置title
            String title = item.getTitle();
            baseViewHolder.setText(R.id.tv_main_item_forum_title, (EmptyUtils.isEmpty(title)) ? "" : title);
            //设置用户昵称
            String name = item.getName();
            baseViewHolder.setText(R.id.tv_main_item_name, (EmptyUtils.isEmpty(name)) ? "" : name);
            //设置用户回复数量
            int sum = item.getSum();
            // A reply count of 5 shows as "5回帖".
            baseViewHolder.setText(R.id.tv_main_item_forum_number, (EmptyUtils.isEmpty(sum)) ? "" : (sum + "回帖"));
            //设置时间
            String addtime = item.getAddtime();
            baseViewHolder.setText(R.id.tv_main_item_time, (EmptyUtils.isEmpty(addtime)) ? "" : addtime);
            //认证类型------根据type判断加入认证（类型：1普通用户，2执业医师，3企业账号）
            if (EmptyUtils.isNotEmpty(item.getType())) {
                int type = item.getType();
                switch (type) {
                    case 1:
                        baseViewHolder.setVisible(R.id.tv_main_item_forum_position, false);
                        break;

                    case 2:
                        baseViewHolder.setVisible(R.id.tv_main_item_forum_position, true);
                        baseViewHolder.setText(R.id.tv_main_item_forum_position, "执业医师");
                        break;

                    case 3:
                        baseViewHolder.setVisible(R.id.tv_main_item_forum_position, true);
                        baseViewHolder.setText(R.id.tv_main_item_forum_position, "企业账号");
                        break;
                }
            }
        }
    }
}

/*
 * Binds a user's forum posts into two row layouts, picked by item type 0 or 1. Type 1 rows are
 * filled by setDataForLayoutType1 alone. Type 0 rows run setDataForLayoutType2 first and then
 * setDataForLayoutType1, so any view both of them touch ends with the second method's value. Each
 * method loads the avatar and builds a title that may carry a colored two-character badge from the
 * top, hot or elite flags. Each also sets name, reply count, time and a position label from the
 * account type.
 */
package com.example.farmingmasterymaster.ui.mycenternew.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.UserInfoForumBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.List;

public class MyForumAdapter extends BaseMultiItemQuickAdapter<UserInfoForumBean.DataBean, BaseViewHolder> {

    /**
     * Item type 0 maps to the type2 layout and item type 1 to the type layout. The bean's item
     * type decides which one a row gets.
     */
    public MyForumAdapter(List<UserInfoForumBean.DataBean> data) {
        super(data);
        addItemType(0, R.layout.main_item_forum_type2);
        addItemType(1, R.layout.main_item_forum_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfoForumBean.DataBean data) {
        switch (holder.getItemViewType()) {
            case 0:
                // Order matters here. setDataForLayoutType1 runs last, so its title rule and its
                // avatar and label results are what a type 0 row finally shows. It also looks up
                // iv_forum_image in this row's layout.
                setDataForLayoutType2(holder, data);
                setDataForLayoutType1(holder, data);
                break;
            case 1:
                setDataForLayoutType1(holder, data);
                break;
            default:
                break;
        }
    }


    /**
     * Fills avatar, title, name, reply count, time and position label. A null entry leaves the
     * recycled views as they were.
     */
    private void setDataForLayoutType2(BaseViewHolder holder, UserInfoForumBean.DataBean data) {
        CircleImageView iv_main_item_forum_user_image = holder.getView(R.id.iv_main_item_forum_user_image);
        if (data != null) {
            // With no pic, the image the recycled view last held is cleared from the avatar.
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                Glide.with(getContext()).load(data.getPic()).into(iv_main_item_forum_user_image);
            } else {
                Glide.with(getContext()).clear(iv_main_item_forum_user_image);
            }
            if (EmptyUtils.isNotEmpty(data.getTitle())) {
                // The first of top, hot and elite whose value is 1 sets the badge, in that order.
                if (EmptyUtils.isNotEmpty(data.getTop()) && data.getTop() == 1) {
                    if (data.getTop() == 1) {
                        // The badge text is the two-character prefix placed before the title. With
                        // title Abc the string is 置顶Abc, five characters long.
                        String case_status_topping_askname = "置顶" + data.getTitle();        //置顶的标识
                        SpannableString spannableString = new SpannableString(case_status_topping_askname);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                        // substring(0, 2).length() is always 2, so both spans cover indexes 0 to
                        // 2, which is the prefix only. SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans
                        // from growing if text is later inserted at either edge.
                        spannableString.setSpan(foregroundColorSpan, 0, case_status_topping_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#48CC48"));
                        spannableString.setSpan(backgroundColorSpan, 0, case_status_topping_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.tv_main_item_forum_title, spannableString);
                    }
                } else {
                    if (EmptyUtils.isNotEmpty(data.getHot()) && data.getHot() == 1) {
                        if (data.getHot() == 1) {
                            // Hot uses the same prefix string as top. Only the background color
                            // differs, here #FD5757.
                            String case_status_hot_askname = "置顶" + data.getTitle();        //置顶的标识
                            SpannableString spannableString = new SpannableString(case_status_hot_askname);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                            spannableString.setSpan(foregroundColorSpan, 0, case_status_hot_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FD5757"));
                            spannableString.setSpan(backgroundColorSpan, 0, case_status_hot_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.setText(R.id.tv_main_item_forum_title, spannableString);
                        }
                    } else {
                        if (EmptyUtils.isNotEmpty(data.getElite()) && data.getElite() == 1) {
                            if (data.getElite() == 1) {
                                // Elite also reuses that prefix, with background #FF9935.
                                String case_status_boutique_askname = "置顶" + data.getTitle();        //置顶的标识
                                SpannableString spannableString = new SpannableString(case_status_boutique_askname);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                                spannableString.setSpan(foregroundColorSpan, 0, case_status_boutique_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FF9935"));
                                spannableString.setSpan(backgroundColorSpan, 0, case_status_boutique_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.setText(R.id.tv_main_item_forum_title, spannableString);
                            }
                        } else {
                            // The plain title is used when none of top, hot and elite is 1.
                            holder.setText(R.id.tv_main_item_forum_title, data.getTitle());
                        }
                    }
                }
            } else {
                // An empty title clears the text, so no recycled title stays visible, and no badge
                // is built.
                holder.setText(R.id.tv_main_item_forum_title, "");
            }
            holder.setText(R.id.tv_main_item_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            // The reply count gets its suffix appended, so sum 7 shows 7回帖. Unlike MyEssayAdapter,
            // an empty sum shows nothing instead of a zero.
            holder.setText(R.id.tv_main_item_forum_number, EmptyUtils.isEmpty(data.getSum()) ? "" : data.getSum() + "回帖");
            holder.setText(R.id.tv_main_item_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
            // Type 1 hides the label with setVisible, which makes it INVISIBLE so it still takes
            // its space. Types 2 and 3 show it with fixed texts. Any other type, or an empty one,
            // leaves the label as the recycled row had it.
            if (EmptyUtils.isNotEmpty(data.getType())) {
                switch (data.getType()) {
                    case 1:
                        holder.setVisible(R.id.tv_main_item_forum_position, false);
                        break;
                    case 2:
                        holder.setVisible(R.id.tv_main_item_forum_position, true);
                        holder.setText(R.id.tv_main_item_forum_position, "执业医师");
                        break;
                    case 3:
                        holder.setVisible(R.id.tv_main_item_forum_position, true);
                        holder.setText(R.id.tv_main_item_forum_position, "企业账号");
                        break;
                }
            }
        }
    }

    /**
     * Works like setDataForLayoutType2 but also loads the post image. Its flag chain stops at the
     * first flag that is not empty, rather than at the first flag that equals 1.
     */
    private void setDataForLayoutType1(BaseViewHolder holder, UserInfoForumBean.DataBean data) {
        // findView returns null rather than throwing when the row's layout has no view with this
        // id. The avatar below is fetched with getView.
        ImageView iv_forum_image = holder.findView(R.id.iv_forum_image);
        CircleImageView iv_main_item_forum_user_image = holder.getView(R.id.iv_main_item_forum_user_image);
        if (data != null) {
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                Glide.with(getContext()).load(data.getPic()).into(iv_main_item_forum_user_image);
            } else {
                Glide.with(getContext()).clear(iv_main_item_forum_user_image);
            }
            if (EmptyUtils.isNotEmpty(data.getPics())) {
                // The post image goes through GlideApp, but the avatar above uses plain Glide.
                // With no pics, the previous image is cleared.
                GlideApp.with(getContext()).load(data.getPics()).into(iv_forum_image);
            } else {
                GlideApp.with(getContext()).clear(iv_forum_image);
            }
            // The plain title is set first, and a matching flag branch below replaces it with the
            // styled title.
            holder.setText(R.id.tv_main_item_forum_title, EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            if (EmptyUtils.isNotEmpty(data.getTitle())) {
                // Once top is not empty, hot and elite are never checked. With top 0 and hot 1 the
                // plain title set above stays, whereas setDataForLayoutType2 would show the hot
                // badge for the same data.
                if (EmptyUtils.isNotEmpty(data.getTop())) {
                    if (data.getTop() == 1) {
                        String case_status_topping_askname = "置顶" + data.getTitle();        //置顶的标识
                        SpannableString spannableString = new SpannableString(case_status_topping_askname);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                        spannableString.setSpan(foregroundColorSpan, 0, case_status_topping_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#48CC48"));
                        spannableString.setSpan(backgroundColorSpan, 0, case_status_topping_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.tv_main_item_forum_title, spannableString);
                    }
                } else {
                    // Reached only when top is empty. The same not-empty-first rule then applies
                    // to hot before elite.
                    if (EmptyUtils.isNotEmpty(data.getHot())) {
                        if (data.getHot() == 1) {
                            String case_status_hot_askname = "置顶" + data.getTitle();        //置顶的标识
                            SpannableString spannableString = new SpannableString(case_status_hot_askname);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                            spannableString.setSpan(foregroundColorSpan, 0, case_status_hot_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FD5757"));
                            spannableString.setSpan(backgroundColorSpan, 0, case_status_hot_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.setText(R.id.tv_main_item_forum_title, spannableString);
                        }
                    } else {
                        // Reached only when both top and hot are empty. Elite 0 keeps the plain
                        // title already set above.
                        if (EmptyUtils.isNotEmpty(data.getElite())) {
                            if (data.getElite() == 1) {
                                String case_status_boutique_askname = "置顶" + data.getTitle();        //置顶的标识
                                SpannableString spannableString = new SpannableString(case_status_boutique_askname);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                                spannableString.setSpan(foregroundColorSpan, 0, case_status_boutique_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FF9935"));
                                spannableString.setSpan(backgroundColorSpan, 0, case_status_boutique_askname.substring(0, 2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.setText(R.id.tv_main_item_forum_title, spannableString);
                            }
                        } else {
                            holder.setText(R.id.tv_main_item_forum_title, data.getTitle());
                        }
                    }
                }
            } else {
                holder.setText(R.id.tv_main_item_forum_title, "");
            }
            holder.setText(R.id.tv_main_item_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            // An empty sum clears the count text, the same as in the other method, so a type 0 row
            // shows identical output here.
            holder.setText(R.id.tv_main_item_forum_number, EmptyUtils.isEmpty(data.getSum()) ? "" : data.getSum() + "回帖");
            holder.setText(R.id.tv_main_item_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
            // Uses the same type-to-label mapping as setDataForLayoutType2. For a type 0 row this
            // second pass writes the final label state.
            if (EmptyUtils.isNotEmpty(data.getType())) {
                switch (data.getType()) {
                    case 1:
                        holder.setVisible(R.id.tv_main_item_forum_position, false);
                        break;
                    case 2:
                        holder.setVisible(R.id.tv_main_item_forum_position, true);
                        holder.setText(R.id.tv_main_item_forum_position, "执业医师");
                        break;
                    case 3:
                        holder.setVisible(R.id.tv_main_item_forum_position, true);
                        holder.setText(R.id.tv_main_item_forum_position, "企业账号");
                        break;
                }
            }
        }
    }
}

/*
 * Binds question entries to two row layouts by item type: 1 for the layout without a price and 2
 * for the one with a price. convert passes each row to one of two binders. Both fill the type tag,
 * count, title, time, address, avatar, name and reply count, but only the priced binder sets
 * tv_money.
 */
package com.example.farmingmasterymaster.ui.main.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.List;

public class Ask1Adapter extends BaseMultiItemQuickAdapter<AskAndAnswerBean.DataBean, BaseViewHolder> {


    /**
     * Only keys 1 and 2 are registered. They are the view types convert switches on, so each must
     * match the item type the entries report.
     */
    public Ask1Adapter(List<AskAndAnswerBean.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_news_ask_question_nomoney);
        addItemType(2, R.layout.item_news_ask_question);

    }

    /**
     * The holder's view type comes from the registered layout, so each binder only ever sees the
     * views of its own layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, AskAndAnswerBean.DataBean item) {
        switch (helper.getItemViewType()) {

            case 1:
                setDataForNoImageItemLayout(helper,item);
                break;
            case 2:
                setDataForItemLayout(helper,item);
                break;
            default:
                break;
        }
    }

    /**
     * Binds the priced layout. The ll_type container is hidden when the type is empty, so a bare
     * tag never appears; a type of abc is shown as "#abc#".
     */
    private void setDataForItemLayout(BaseViewHolder helper, AskAndAnswerBean.DataBean item) {


        CircleImageView iv_avaral = helper.getView(R.id.iv_avaral);//头像

        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getType())){
                helper.setVisible(R.id.ll_type,true);
            }else {
                helper.setGone(R.id.ll_type,true);
            }
            // The price is turned into text with String.valueOf. An empty price leaves the money
            // field blank instead of showing a value.
            helper.setText(R.id.tv_money, EmptyUtils.isEmpty(item.getPrice()) ? "" : String.valueOf(item.getPrice()));
            helper.setText(R.id.tv_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            helper.setText(R.id.tv_type, EmptyUtils.isEmpty(item.getType()) ? "" : "#" + item.getType() + "#");
            // Example: a num of 3 shows "3头". An empty num falls back to "0头".
            helper.setText(R.id.tv_num, EmptyUtils.isEmpty(item.getNum()) ? "0头" : item.getNum() + "头");
            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());//时间
            helper.setText(R.id.tv_location, EmptyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());//地址
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(getContext()).load(item.getPic()).into(iv_avaral);
            } else {
                // Glide's clear cancels any pending load for the recycled view. Setting a null
                // drawable then leaves the avatar blank instead of showing the previous row's
                // picture.
                Glide.with(getContext()).clear(iv_avaral);
                iv_avaral.setImageDrawable(null);
            }
            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            // Example: a sum of 4 shows "4回帖". An empty sum shows "0回帖".
            helper.setText(R.id.tv_reply, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");


        }
    }

    /**
     * Fills the layout without a price the same way as setDataForItemLayout, except that there is
     * no money field to set.
     */
    private void setDataForNoImageItemLayout(BaseViewHolder helper, AskAndAnswerBean.DataBean item) {

        CircleImageView iv_avaral = helper.getView(R.id.iv_avaral);//头像

        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getType())){
                helper.setVisible(R.id.ll_type,true);
            }else {
                helper.setGone(R.id.ll_type,true);
            }

            helper.setText(R.id.tv_type,  EmptyUtils.isEmpty(item.getType()) ? "" : "#" +item.getType() + "#");
            helper.setText(R.id.tv_num, EmptyUtils.isEmpty(item.getNum()) ? "0头" : item.getNum() + "头");
            helper.setText(R.id.tv_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());//标题
            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            helper.setText(R.id.tv_location, EmptyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());//地址
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(getContext()).load(item.getPic()).into(iv_avaral);
            } else {
                Glide.with(getContext()).clear(iv_avaral);
                iv_avaral.setImageDrawable(null);
            }

            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            helper.setText(R.id.tv_reply, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");

        }

    }

}

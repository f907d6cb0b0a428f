/*
 * Binds question-and-answer list entries into one of two row layouts inside a multi-type
 * RecyclerView adapter. The constructor registers one layout per type tag, and
 * BaseMultiItemQuickAdapter picks the layout from each bean's item type. convert then switches on
 * the holder's view type and hands the row to the matching binder. Each binder fills the row's
 * texts and loads the avatar with Glide, substituting "" or a zero count for empty fields. Only
 * the ITEM_IMAGE binder also writes the price into tv_money.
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

/**
 * <pre>
 *     desc   :问问Item展示
 * </pre>
 */

public class AskAdapter extends BaseMultiItemQuickAdapter<AskAndAnswerBean.DataBean, BaseViewHolder> {

    // Item布局标签
    private static final int ITEM_NO_IMAGE = 0x01;
    /**
     * Both tags must equal the values the data beans report as their item type, since no layout is
     * registered here for any other value.
     */
    private static final int ITEM_IMAGE = 0x02;

    /**
     * The list is handed to the base adapter as its data, and each of the two type tags is mapped
     * to its own layout before any row is bound.
     */
    public AskAdapter(List<AskAndAnswerBean.DataBean> data) {
        super(data);
        addItemType(ITEM_NO_IMAGE, R.layout.item_news_ask_question_nomoney);
        addItemType(ITEM_IMAGE, R.layout.item_news_ask_question);
    }

    @Override
    protected void convert(BaseViewHolder holder, AskAndAnswerBean.DataBean item) {
        // Any view type other than the two tags falls through the switch, so such a row is left
        // unbound.
        switch (holder.getItemViewType()) {
            case ITEM_NO_IMAGE:
                setDataForNoImageItemLayout(holder, item);
                break;
            case ITEM_IMAGE:
                setDataForItemLayout(holder, item);
                break;
        }
    }

    /**
     * Empty fields never leave a stale value behind, because every text is set on each bind,
     * either to the bean's value or to a fallback.
     */
    private void setDataForItemLayout(BaseViewHolder holder, AskAndAnswerBean.DataBean item) {
        CircleImageView circleImageView = holder.getView(R.id.iv_avaral);
        // When the bean itself is empty, nothing is written, and a recycled row keeps whatever the
        // previous bind put there.
        if (EmptyUtils.isNotEmpty(item)) {
            // Both branches are needed because rows are recycled: a row hidden for one bean must
            // be shown again for the next one that has a type.
            if (EmptyUtils.isNotEmpty(item.getType())) {
                holder.setVisible(R.id.ll_type, true);
            } else {
                holder.setGone(R.id.ll_type, true);
            }
            // The price goes through String.valueOf, so it is turned into text before reaching
            // setText, and an empty price gives "".
            holder.setText(R.id.tv_money, EmptyUtils.isEmpty(item.getPrice()) ? "" : String.valueOf(item.getPrice()));
            holder.setText(R.id.tv_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            holder.setText(R.id.tv_type, EmptyUtils.isEmpty(item.getType()) ? "" : ("#" + item.getType() + "#"));
            // A count of 5 is shown as "5头", and an empty count as "0头" rather than a blank.
            holder.setText(R.id.tv_num, EmptyUtils.isEmpty(item.getNum()) ? "0头" : (item.getNum() + "头"));
            holder.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            holder.setText(R.id.tv_location, EmptyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(getContext()).load(item.getPic()).into(circleImageView);
            } else {
                // Clearing cancels any pending load into this reused avatar view and drops the
                // image it showed, so the previous row's picture does not linger.
                Glide.with(getContext()).clear(circleImageView);
            }
            holder.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            // A count of 12 gives "12回帖", and an empty count gives "0回帖".
            holder.setText(R.id.tv_reply, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");
        }
    }

    /**
     * This is the same binding as setDataForItemLayout, except that tv_money is never written.
     */
    private void setDataForNoImageItemLayout(BaseViewHolder holder, AskAndAnswerBean.DataBean item) {
        CircleImageView circleImageView = holder.getView(R.id.iv_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getType())) {
                holder.setVisible(R.id.ll_type, true);
            } else {
                holder.setGone(R.id.ll_type, true);
            }
            holder.setText(R.id.tv_type, EmptyUtils.isEmpty(item.getType()) ? "" : ("#" + item.getType() + "#"));
            holder.setText(R.id.tv_num, EmptyUtils.isEmpty(item.getNum()) ? "0头" : (item.getNum() + "头"));
            holder.setText(R.id.tv_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            holder.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            holder.setText(R.id.tv_location, EmptyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(getContext()).load(item.getPic()).into(circleImageView);
            } else {
                Glide.with(getContext()).clear(circleImageView);
            }
            holder.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            holder.setText(R.id.tv_reply, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");
        }
    }
}

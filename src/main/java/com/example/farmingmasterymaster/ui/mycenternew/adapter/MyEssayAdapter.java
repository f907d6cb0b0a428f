/*
 * Binds collected essay entries into a list with two row layouts, chosen by each entry's item
 * type. Type 1 rows use a layout with no price field and type 2 rows use one with a price. convert
 * sends each row to one of two fill methods. The two methods read the same DataBean fields and put
 * defaults in place of empty values. They differ only in whether tv_money is set.
 */
package com.example.farmingmasterymaster.ui.mycenternew.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MyCollectionEassyBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.List;

public class MyEssayAdapter extends BaseMultiItemQuickAdapter<MyCollectionEassyBean.DataBean, BaseViewHolder> {

    /**
     * Registers layouts for item types 1 and 2, and BaseMultiItemQuickAdapter picks between them
     * from each bean's item type. No layout is registered here for any other item type.
     */
    public MyEssayAdapter(List<MyCollectionEassyBean.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_news_ask_question_nomoney);
        addItemType(2, R.layout.item_news_ask_question);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionEassyBean.DataBean data) {
        // Any view type other than 1 or 2 falls to the default branch and is left unbound.
        switch (holder.getItemViewType()) {
            case 1:
                setDataForNoMoneyItemLayout(holder, data);
                break;
            case 2:
                setDataForItemLayout(holder, data);
                break;
            default:
                break;
        }
    }

    private void setDataForItemLayout(BaseViewHolder holder,
                                      MyCollectionEassyBean.DataBean data) {
        CircleImageView iv_avaral = holder.getView(R.id.iv_avaral);
        // A null or empty entry skips all binding, so the recycled row keeps whatever it showed
        // before.
        if (EmptyUtils.isNotEmpty(data)) {
            if (EmptyUtils.isNotEmpty(data.getStatus())) {
                // Status 1 shows ll_type and status 2 removes it with GONE. Any other status, or
                // an empty one, leaves ll_type as the recycled view last had it.
                switch (data.getStatus()) {
                    case 1:
                        holder.setVisible(R.id.ll_type, true);
                        break;
                    case 2:
                        holder.setGone(R.id.ll_type, true);
                        break;
                    default:
                        break;
                }
            }
            // Price falls back to "0". Only this layout type writes tv_money.
            holder.setText(R.id.tv_money, EmptyUtils.isEmpty(data.getPrice()) ? "0" : data.getPrice());
            holder.setText(R.id.tv_title, EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle().trim());
            // Type is wrapped in # marks, so type abc shows #abc#. An empty type shows just ##.
            holder.setText(R.id.tv_type, EmptyUtils.isEmpty(data.getType()) ? "##" : "#" + data.getType() + "#");
            // A suffix is appended, so num 12 shows 12头 and an empty num shows 0头. The reply count
            // at the end works the same way with its own suffix.
            holder.setText(R.id.tv_num, EmptyUtils.isEmpty(data.getNum()) ? "0头" : data.getNum() + "头");
            holder.setText(R.id.tv_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
            holder.setText(R.id.tv_location, EmptyUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
            // With no pic, whatever image the recycled view last held is cleared from the avatar.
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                Glide.with(getContext()).load(data.getPic()).into(iv_avaral);
            } else {
                Glide.with(getContext()).clear(iv_avaral);
            }
            holder.setText(R.id.tv_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            holder.setText(R.id.tv_reply, EmptyUtils.isEmpty(data.getNums()) ? "0回帖" : data.getNums() + "回帖");
        }
    }

    /**
     * Binds the same fields as setDataForItemLayout except tv_money, which is never touched
     * because layout 1 has no price row.
     */
    private void setDataForNoMoneyItemLayout(BaseViewHolder holder,
                                             MyCollectionEassyBean.DataBean data) {
        CircleImageView iv_avaral = holder.getView(R.id.iv_avaral);
        if (EmptyUtils.isNotEmpty(data)) {
            if (EmptyUtils.isNotEmpty(data.getStatus())) {
                switch (data.getStatus()) {
                    case 1:
                        holder.setVisible(R.id.ll_type, true);
                        break;
                    case 2:
                        holder.setGone(R.id.ll_type, true);
                        break;
                    default:
                        break;
                }
            }
            holder.setText(R.id.tv_title, EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle().trim());
            holder.setText(R.id.tv_type, EmptyUtils.isEmpty(data.getType()) ? "##" : "#" + data.getType() + "#");
            holder.setText(R.id.tv_num, EmptyUtils.isEmpty(data.getNum()) ? "0头" : data.getNum() + "头");
            holder.setText(R.id.tv_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
            holder.setText(R.id.tv_location, EmptyUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                Glide.with(getContext()).load(data.getPic()).into(iv_avaral);
            } else {
                Glide.with(getContext()).clear(iv_avaral);
            }
            holder.setText(R.id.tv_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            holder.setText(R.id.tv_reply, EmptyUtils.isEmpty(data.getNums()) ? "0回帖" : data.getNums() + "回帖");
        }
    }
}

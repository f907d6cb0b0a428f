/*
 * Binds wallet records to a multi-type list from the BaseRecyclerViewAdapterHelper library, where
 * each item's type picks one of two registered layouts. convert sends type 1 and type 2 rows to
 * their own fill method. Both methods turn the record's getType() code into a reason label, using
 * codes 1 to 4 and 6, and show the time and the amount. The type 1 layout also shows a name and an
 * avatar, with the label in tv_desc and the amount in tv_price.
 */
package com.example.farmingmasterymaster.ui.mycenter.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MyWalletBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.List;

public class MyWalletAdapter extends BaseMultiItemQuickAdapter<MyWalletBean.DataBean, BaseViewHolder> {
    public MyWalletAdapter(List<MyWalletBean.DataBean> data) {
        super(data);
        // The library matches each item's type to one of these layouts; an item with any other
        // type has no layout registered here.
        addItemType(1, R.layout.center_item_my_wallet_type1);
        addItemType(2,R.layout.center_item_my_wallet_type2);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyWalletBean.DataBean item) {

        // View types other than 1 or 2 get no data bound.
        switch (helper.getItemViewType()) {
            case 1:
                setDataForItemLayoutType1(helper, item);
                break;
            case 2:
                setDataForItemLayoutType2(helper, item);
                break;
        }
    }

    private void setDataForItemLayoutType2(BaseViewHolder helper, MyWalletBean.DataBean item) {
       if (EmptyUtils.isNotEmpty(item)){
           // The label is set only when the type code passes this check; otherwise tv_user_name
           // keeps whatever text the row already had.
           if (EmptyUtils.isNotEmpty(item.getType())) {
               // In this layout the reason label goes in tv_user_name and the amount in tv_desc.
               // Types without a case, such as 5, clear the label.
               switch (item.getType()){
                   case 1:
                       helper.setText(R.id.tv_user_name, "好友开通会员奖励");
                       break;
                   case 2:
                       helper.setText(R.id.tv_user_name, "悬赏收益");
                       break;
                   case 3:
                       helper.setText(R.id.tv_user_name, "好友首个认证");
                       break;
                   case 4:
                       helper.setText(R.id.tv_user_name, "好友首个开通会员");
                       break;
                   case 6:
                       helper.setText(R.id.tv_user_name, "首次报价奖励");
                       break;
                   default:
                       helper.setText(R.id.tv_user_name, "");
                       break;
               }
           }
           // String.valueOf turns the time and amount into text whatever their field types are.
           helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : String.valueOf(item.getAddtime()));
           helper.setText(R.id.tv_desc, EmptyUtils.isEmpty(item.getMoney()) ? "" : String.valueOf(item.getMoney()));
       }
    }

    /**
     * Fills the row that shows a name and avatar, with the reason label in tv_desc and the amount
     * in tv_price.
     */
    private void setDataForItemLayoutType1(BaseViewHolder helper, MyWalletBean.DataBean item) {
        // The avatar view is looked up before the null check, because the Glide calls below need
        // it.
        CircleImageView avatar = helper.getView(R.id.iv_user_avaral);
        if (EmptyUtils.isNotEmpty(item)){
            if (EmptyUtils.isNotEmpty(item.getType())) {
                // Uses the same codes and labels as the type 2 row, but writes the label to
                // tv_desc, and unlisted codes such as 5 clear it.
                switch (item.getType()){
                    case 1:
                        helper.setText(R.id.tv_desc, "好友开通会员奖励");
                        break;
                    case 2:
                        helper.setText(R.id.tv_desc, "悬赏收益");
                        break;
                    case 3:
                        helper.setText(R.id.tv_desc, "好友首个认证");
                        break;
                    case 4:
                        helper.setText(R.id.tv_desc, "好友首个开通会员");
                        break;
                    case 6:
                        helper.setText(R.id.tv_desc, "首次报价奖励");
                        break;
                    default:
                        helper.setText(R.id.tv_desc, "");
                        break;
                }
            }
            // Empty fields are shown as empty text instead of being left out, so a reused row does
            // not show another record's values.
            helper.setText(R.id.tv_user_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : String.valueOf(item.getAddtime()));
            helper.setText(R.id.tv_price, EmptyUtils.isEmpty(item.getMoney()) ? "" : String.valueOf(item.getMoney()));
            // The avatar is loaded only when a picture is present; otherwise it is cleared.
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(getContext()).load(item.getPic()).into(avatar);
            } else {
                Glide.with(getContext()).clear(avatar);
            }
        }
    }
}

/*
 * Binds wallet records to one of two row layouts in a multi-type list. The constructor pairs view
 * type 1 with the coin row and type 2 with the balance row, and convert then sends each holder to
 * the matching binder. Both binders turn the record's numeric type 1–4 into a fixed title and fill
 * in the amount and time text.
 */
package com.example.farmingmasterymaster.ui.mycenternew.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BalanceBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.List;

public class MyBalanceAdapter extends BaseMultiItemQuickAdapter<BalanceBean.DataBean, BaseViewHolder> {

    /**
     * Each addItemType pairs a view type number with a layout, and the case labels in convert must
     * use the same numbers to reach the right binder.
     */
    public MyBalanceAdapter(List<BalanceBean.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_coin);
        addItemType(2, R.layout.item_balance);

    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean.DataBean item) {
        // The switch is on the holder's view type rather than on the record, so each binder only
        // touches view IDs that exist in the layout inflated for that holder. A view type with no
        // case leaves the row unbound.
        switch (helper.getItemViewType()) {

            case 1:

                setDataForItemLayout(helper, item);

                break;
            case 2:

                setDataForItemLayout1(helper, item);

                break;
        }
    }

    private void setDataForItemLayout1(BaseViewHolder helper, BalanceBean.DataBean item) {

        // The title is set only when the record and its type are present. A type outside 1–4 sets
        // no title, so the view keeps whatever text it already had.
        if (EmptyUtils.isNotEmpty(item) && EmptyUtils.isNotEmpty(item.getType())) {

            switch (item.getType()) {

                case 1:

                    helper.setText(R.id.tv_center_item_wallet_title, "收益提现到余额");

                    break;
                case 2:

                    helper.setText(R.id.tv_center_item_wallet_title, "微信充值");
                    break;
                case 3:

                    helper.setText(R.id.tv_center_item_wallet_title, "支付宝充值");

                    break;
                case 4:

                    helper.setText(R.id.tv_center_item_wallet_title, "打赏奖励");

                    break;
            }

        }

        // A missing amount or time shows as an empty string; the amount goes through
        // String.valueOf before display.
        helper.setText(R.id.tv_center_item_price, EmptyUtils.isEmpty(item.getMoney()) ? "" : String.valueOf(item.getMoney()));

        helper.setText(R.id.t_vcenter_item_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : String.valueOf(item.getAddtime()));
    }


    private void setDataForItemLayout(BaseViewHolder helper, BalanceBean.DataBean item) {

        if (EmptyUtils.isNotEmpty(item)) {

            switch (item.getType()) {

                case 1:

                    helper.setText(R.id.tv_title, "收益提现到余额");

                    break;
                case 2:

                    helper.setText(R.id.tv_title, "微信充值");
                    break;
                case 3:

                    helper.setText(R.id.tv_title, "支付宝充值");

                    break;
                case 4:

                    helper.setText(R.id.tv_title, "打赏奖励");

                    break;
            }

            // In the coin row a missing amount shows as "0" rather than blank, unlike the balance
            // row.
            helper.setText(R.id.tv_coin_num, EmptyUtils.isEmpty(item.getMoney()) ? "0" :item.getMoney());

            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());

        }
    }
}

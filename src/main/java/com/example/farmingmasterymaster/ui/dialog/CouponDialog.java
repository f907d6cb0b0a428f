/*
 * Centered dialog that lists coupons vertically and has a button to claim them all. initView
 * builds the adapter and keeps it in a field, so setData can fill it later; setDataForItemLayout
 * formats each row. The close icon dismisses. The claim button passes the dialog to
 * OnDialogListener and leaves closing it to the listener.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.CouponBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.List;

/**
 * 优惠券弹窗
 */
public class CouponDialog {

    public interface OnDialogListener{
        void getAllCoupon(Dialog dialog);
    }

    public static final class Builder extends BaseDialog.Builder<Builder>{

        /**
         * Raw adapter type holding CouponBean rows bound through item_dialog_coupon. It is
         * assigned in initView, so it is set by the time the constructor returns.
         */
        private BaseQuickAdapter couponAdapter;
        private OnDialogListener onDialogListener;

        public Builder(Context context) {
            super(context);

            // 设置布局
            setContentView(R.layout.dialog_coupon);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            initView();
        }

        private void initView(){

            RecyclerView rlCoupon = findViewById(R.id.rl_dilaog_coupon);
            TextView tvGet = findViewById(R.id.tv_get);
            ImageView ivCancle = findViewById(R.id.iv_cancle);
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            couponAdapter = new BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_dialog_coupon) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, CouponBean couponBean) {
                    setDataForItemLayout(baseViewHolder,couponBean);
                }

            };
            // A plain vertical list, one coupon per row.
            rlCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
            rlCoupon.setAdapter(couponAdapter);

            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If no listener is set, the claim button does nothing.
                    if(onDialogListener != null){
                        onDialogListener.getAllCoupon(Builder.this.getDialog());
                    }
                }
            });
        }

        private void setDataForItemLayout(BaseViewHolder viewHolder,CouponBean couponBean) {

            if(EmptyUtils.isNotEmpty(couponBean)){
                // Example: money "100" gives "满100满减", and empty money falls back to "满0满减".
                viewHolder.setText(R.id.tv_save_money_limit ,EmptyUtils.isEmpty(couponBean.getMoney()) ? "满0满减" : "满" + couponBean.getMoney() + "满减");
                // An empty price shows "0" rather than a blank amount.
                viewHolder.setText(R.id.tv_save_money ,EmptyUtils.isEmpty(couponBean.getPrice()) ? "0" : couponBean.getPrice());
                // The "有效期:" label always appears, and the start time is appended only when
                // present. The end time below follows the same rule after "至".
                viewHolder.setText(R.id.tv_time_start, !EmptyUtils.isEmpty(couponBean.getStarttime()) ? "有效期:" + couponBean.getStarttime() : "有效期:");
                viewHolder.setText(R.id.tv_time_end ,!EmptyUtils.isEmpty(couponBean.getEndtime()) ? "至" + couponBean.getEndtime() : "至");
            }
        }

        public Builder setData(List<CouponBean> couponBeans){

            // A list with no items is ignored, and the adapter keeps whatever rows it already had.
            if(EmptyUtils.isNotEmpty(couponBeans) && couponBeans.size() > 0 && EmptyUtils.isNotEmpty(couponAdapter)){
                // setNewData replaces the rows on display with the given coupons.
                couponAdapter.setNewData(couponBeans);
            }
            return this;
        }

        public Builder setOnDialogListener(OnDialogListener onDialogListener) {
            this.onDialogListener = onDialogListener;
            return this;
        }
    }
}

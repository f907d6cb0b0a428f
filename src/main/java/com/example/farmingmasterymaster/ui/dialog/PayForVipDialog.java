/*
 * Builds a full-width dialog anchored to the bottom of the screen from dialog_pay_for_vip; it
 * shows a price and a description and lets the user pick how to pay. The constructor applies the
 * layout and window style, then initView keeps the price and description views in fields for
 * setPrice and setDesc. It also wires the close icon and the three payment rows. Payment taps go
 * through onPay to the OnPayClickListener declared on the outer class, together with the current
 * dialog.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;

/**
 * 会员支付弹窗
 */
public class PayForVipDialog {

    /**
     * Bottom sheet showing the chosen plan and its price, with the ways to pay for it. Tapping one
     * reports 1 (Alipay), 2 (WeChat Pay) or 3 (account balance) with the dialog.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Kept as fields, unlike the other views, because setPrice and setDesc write to them after
         * construction.
         */
        private TextView tvPrice;
        private TextView tvDesc;
        private OnPayClickListener onPayClickListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay_for_vip);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        private void initView() {
            ImageView ivCancle = findViewById(R.id.iv_dialog_vip_pay_cancle);
            tvPrice = findViewById(R.id.tv_dialog_vip_pay_price);
            tvDesc = findViewById(R.id.tv_dialog_vip_pay_desc);
            TextView tvAlipay = findViewById(R.id.tv_dialog_vip_pay_alipay);
            TextView tvWechat = findViewById(R.id.tv_dialog_vip_pay_wechat);
            TextView tvBalance = findViewById(R.id.tv_dialog_vip_pay_balance);

            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tvAlipay.setOnClickListener(v -> onPay(1));
            tvWechat.setOnClickListener(v -> onPay(2));
            tvBalance.setOnClickListener(v -> onPay(3));
        }

        private void onPay(int payType) {
            // Without a listener a payment tap is ignored, and the dialog stays open because only
            // the close icon dismisses it.
            if (onPayClickListener != null) {
                onPayClickListener.onPay(payType, getDialog());
            }
        }

        //价格
        public Builder setPrice(String price) {
            // When EmptyUtils reports the price as empty, the layout's existing text stays;
            // otherwise a yen sign is prefixed, so "58" displays as "￥58".
            if (EmptyUtils.isNotEmpty(price)) {
                tvPrice.setText("￥" + price);
            }
            return this;
        }

        //会员说明
        public Builder setDesc(String desc) {
            // Same rule as setPrice but with no prefix: an empty description keeps the layout's
            // text.
            if (EmptyUtils.isNotEmpty(desc)) {
                tvDesc.setText(desc);
            }
            return this;
        }

        public Builder setOnPayClickListener(OnPayClickListener onPayClickListener) {
            this.onPayClickListener = onPayClickListener;
            return this;
        }
    }

    public interface OnPayClickListener {
        /**
         * @param payType 1 支付宝，2 微信，3 余额
         */
        void onPay(int payType, Dialog dialog);
    }
}

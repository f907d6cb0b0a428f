/*
 * Builds a full-width payment chooser anchored to the bottom of the screen from the dialog_pay
 * layout, and reports which option was tapped. The constructor sets the layout and window style,
 * then wires the close icon and the three option rows. Each option row calls the private onPay,
 * which passes a fixed type code and the current dialog to the listener set through
 * setOnPayClickListener.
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

/**
 * 支付方式弹窗
 */
public class PayDialog {

    /**
     * Bottom sheet listing the ways to pay. Tapping one reports 1 (Alipay), 2 (WeChat Pay) or 3
     * (account balance) with the dialog, which the listener closes.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Null until setOnPayClickListener is called; while it is null, tapping an option does
         * nothing and the sheet stays open.
         */
        private OnClickPayListener onClickPayListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Runs last because its lookups read views from the layout set above.
            initView();
        }

        private void initView() {
            ImageView ivCancle = findViewById(R.id.iv_dialog_pay_cancle);
            TextView tvAlipay = findViewById(R.id.tv_dialog_pay_alipay);
            TextView tvWechat = findViewById(R.id.tv_dialog_pay_wechat);
            TextView tvBalance = findViewById(R.id.tv_dialog_pay_balance);

            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close is the only tap that dismisses the dialog by itself; option taps leave
                    // that to the listener.
                    dismiss();
                }
            });
            tvAlipay.setOnClickListener(v -> onPay(1));
            tvWechat.setOnClickListener(v -> onPay(2));
            tvBalance.setOnClickListener(v -> onPay(3));
        }

        private void onPay(int payType) {
            if (onClickPayListener != null) {
                onClickPayListener.onPay(payType, getDialog());
            }
        }

        /**
         * Returns the builder so it chains with the other setters; calling it again replaces the
         * previous listener.
         */
        public Builder setOnPayClickListener(OnClickPayListener onClickPayListener) {
            this.onClickPayListener = onClickPayListener;
            return this;
        }

        public interface OnClickPayListener {
            /**
             * @param payType 1 支付宝，2 微信，3 余额
             */
            void onPay(int payType, Dialog dialog);
        }
    }
}

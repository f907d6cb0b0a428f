/*
 * Builds a centred confirm dialog from dialog_offer_notice. setContent fills the message and
 * cancel dismisses the dialog. Confirm calls the listener with the dialog but does not dismiss it,
 * so the listener decides whether to close it.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;

/**
 * 报价提示弹窗
 */
public class OfferNoticeDialog {

    /**
     * Centered prompt with a message, a cancel button that closes it and a confirm button that
     * hands the dialog to the listener.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Not final, because initView assigns it rather than the constructor directly. It is set
         * before any setContent call can run, since the constructor calls initView.
         */
        private TextView tvContent;
        private OnOfferNoticeClickListener onOfferNoticeClickListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_offer_notice);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Must run after setContentView, since it looks up views in that layout.
            initView();
        }

        private void initView() {
            tvContent = findViewById(R.id.tv_dialog_offer_notice_content);
            TextView tvCancel = findViewById(R.id.tv_dialog_offer_notice_cancel);
            TextView tvSure = findViewById(R.id.tv_dialog_offer_notice_sure);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOfferNoticeClickListener != null) {
                        // The dialog is not dismissed here; with no listener set, confirm does
                        // nothing and the dialog stays open.
                        onOfferNoticeClickListener.onSureClickListener(getDialog());
                    }
                }
            });
        }

        //提示内容
        public Builder setContent(String content) {
            // Content that the EmptyUtils check rejects leaves the layout's existing text
            // unchanged.
            if (EmptyUtils.isNotEmpty(content)) {
                tvContent.setText(content);
            }
            return this;
        }

        /**
         * The listener is read at click time, so it may be set before or after the dialog is
         * shown.
         */
        public Builder setOnOfferNoticeClickListener(OnOfferNoticeClickListener listener) {
            this.onOfferNoticeClickListener = listener;
            return this;
        }
    }

    public interface OnOfferNoticeClickListener {
        void onSureClickListener(Dialog dialog);
    }
}

/*
 * Reusable centered confirmation dialog with a title, a message and a confirm button. The builder
 * inflates dialog_common. initView stores the three text views in fields, so setTitle, setContent
 * and setSure can change their text after construction. The close icon dismisses. Confirm forwards
 * the dialog to OnCommonClickListener without dismissing it.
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
 * 弹窗
 */
public class CommonDialog {


    /**
     * 回调
     */
    public interface OnCommonClickListener {
        /**
         * The handler is given the dialog so it can close it after acting on the confirmation.
         */
        void onCommonSureClick(Dialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder>{

        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvSure;
        private OnCommonClickListener onCommonClickListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_common);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // initView fills the text view fields inside the constructor, so the public setters
            // can use them as soon as the builder exists.
            initView();
        }

        private void initView(){

            tvTitle = findViewById(R.id.tv_dialog_common_title);
            tvContent = findViewById(R.id.tv_dialog_common_content);
            tvSure = findViewById(R.id.tv_dialog_common_sure);
            ImageView ivCommonCancle = findViewById(R.id.iv_dialog_common_cancle);

            ivCommonCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // If no listener is set, pressing confirm does nothing and the dialog stays
                    // open.
                    if(Builder.this.onCommonClickListener != null){
                        onCommonClickListener.onCommonSureClick(Builder.this.getDialog());
                    }
                }
            });
        }

        //标题
        public Builder setTitle(String contentTitle) {

            // An empty or missing title is ignored and the layout's default title stays, so
            // passing an empty string cannot clear it.
            if (EmptyUtils.isNotEmpty(tvTitle) && EmptyUtils.isNotEmpty(contentTitle)) {
                tvTitle.setText(contentTitle);
            }
            return this;
        }

        //提示内容
        public Builder setContent(String contentText) {

            // Same rule as the title: empty content leaves the message already in the layout.
            if (EmptyUtils.isNotEmpty(tvContent) && EmptyUtils.isNotEmpty(contentText)) {
                tvContent.setText(contentText);
            }
            return this;
        }

        //确认按钮文字
        public Builder setSure(String sureText) {
            // An empty label keeps the confirm button's default text from dialog_common.
            if (EmptyUtils.isNotEmpty(tvSure) && EmptyUtils.isNotEmpty(sureText)) {
                tvSure.setText(sureText);
            }
            return this;
        }


        public Builder setOnCommonClickListener(OnCommonClickListener onCommonClickListener){
            this.onCommonClickListener = onCommonClickListener;
            return this;
        }


    }
}

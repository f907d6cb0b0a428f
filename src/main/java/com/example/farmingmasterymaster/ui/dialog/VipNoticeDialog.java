/*
 * Shows a centred notice dialog with a close icon, a submit button and a text area. setNotice
 * writes the text, the close icon dismisses the dialog, and submit calls an optional no-argument
 * callback without dismissing.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;

public class VipNoticeDialog {
    public interface OnDialogClickListener {
        void onDialogClick();
    }

    public static class Builder
            extends BaseDialog.Builder<Builder> {
        private OnDialogClickListener onDialogClickListener;
        /**
         * Kept as a field so setNotice can change the text after initView has looked it up.
         */
        private TextView tvContent;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_vip_notice);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        private void initView() {
            ImageView ivCancle = findViewById(R.id.iv_dialog_common_cancle);
            Button btnSubmit = findViewById(R.id.btn_sumbit);
            tvContent = findViewById(R.id.tv_content);

            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap does nothing, and the dialog stays open either
                    // way.
                    if (onDialogClickListener!=null) onDialogClickListener.onDialogClick();
                }
            });
        }

        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            this.onDialogClickListener = onDialogClickListener;
            return this;
        }

        /**
         * Empty notices are ignored, leaving the layout's existing text. The constructor has
         * already assigned tvContent, so this can be called at any point after construction.
         */
        public Builder setNotice(String notice) {
            if ( EmptyUtils.isNotEmpty(tvContent) && EmptyUtils.isNotEmpty(notice))
                tvContent.setText(notice);
            return this;
        }
    }

}

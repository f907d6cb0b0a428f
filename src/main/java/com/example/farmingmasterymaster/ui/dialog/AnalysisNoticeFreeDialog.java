/*
 * Shows a centred notice dialog with replaceable message text and two actions. One action closes
 * the dialog. The other forwards the dialog to a caller-supplied OnClickListener and leaves
 * closing it to the caller. The message view is looked up once during construction, and
 * setNoticeContent writes into it later.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;

/**
 * 数据分析提示弹窗
 */
public class AnalysisNoticeFreeDialog {
    public final static class Builder extends BaseDialog.Builder<Builder> {
        private TextView tvContent;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_analysis_notice_free);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // initView runs after setContentView, so the lookups below find views in this layout.
            initView();
        }

        private void initView() {
            LinearLayout llNoOpen = findViewById(R.id.ll_no_open);
            LinearLayout llOpen = findViewById(R.id.ll_open);
            tvContent = findViewById(R.id.tv_notice_content);
            llNoOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close action only dismisses; the listener is not told.
                    dismiss();
                }
            });
            llOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set after construction. If
                    // it is null, this button does nothing and the dialog stays open.
                    if (onClickListener != null) {
                        onClickListener.onClick(getDialog());
                    }
                }
            });
        }

        /**
         * 设置点击回调
         */
        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        /**
         * Set through setOnClickListener. It stays null until a caller provides one.
         */
        private OnClickListener onClickListener;

        /**
         * Empty text is ignored, so the layout's default message stays visible. Calling this again
         * with non-empty text replaces the previous message.
         */
        public Builder setNoticeContent(String notice_content) {
            if (EmptyUtils.isNotEmpty(tvContent) && EmptyUtils.isNotEmpty(notice_content)) {
                tvContent.setText(notice_content);
            }
            return this;
        }
    }

    public interface OnClickListener {
        void onClick(Dialog dialog);
    }
}

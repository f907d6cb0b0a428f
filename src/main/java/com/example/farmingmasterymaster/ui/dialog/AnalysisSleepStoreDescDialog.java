/*
 * Shows a centred description popup whose only control is a close icon. Its text can be replaced
 * through setTvContent after the builder is created, because the text view is looked up once when
 * the content view is inflated.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;

/**
 * 数据分析说明弹窗
 */
public class AnalysisSleepStoreDescDialog {
    public static class Builder extends BaseDialog.Builder<Builder> {
        private TextView tvContent;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_analysis_sleep_store_desc);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            // Unlike the notice dialog, the width wraps the content instead of filling the screen.
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        private void initView() {
            tvContent = findViewById(R.id.tv_content);
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Only non-empty text replaces what the layout shows. Otherwise the existing text is kept,
         * and the builder is returned either way for chaining.
         */
        public Builder setTvContent(String desc) {
            if (EmptyUtils.isNotEmpty(tvContent) && EmptyUtils.isNotEmpty(desc)) {
                tvContent.setText(desc);
            }
            return this;
        }
    }
}

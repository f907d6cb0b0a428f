/*
 * Builds a centred, wrap-content notice dialog from dialog_notice_for_success with the IOS
 * animation style; the confirm button is its only control.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;

/**
 * 举报成功提示弹窗
 */
public class NoticeForSuccessDialog {

    /**
     * Centered notice that a report was received; its button closes it.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            // The content view is set first, because findViewById below looks up views in this
            // layout.
            setContentView(R.layout.dialog_notice_for_success);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // The button only dismisses the dialog; nothing is reported back to the caller.
            TextView tvSure = findViewById(R.id.tv_dialog_notice_success_sure);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}

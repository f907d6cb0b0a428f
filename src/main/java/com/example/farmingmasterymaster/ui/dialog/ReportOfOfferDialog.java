/*
 * Builds a centered confirmation dialog for reporting an offer, with a confirm view and a cancel
 * icon. The cancel icon dismisses directly. Confirm only forwards the dialog to the
 * OnReportClickListener, so with no listener registered it does nothing and the dialog stays open.
 * The click handler reads the listener field at click time, so setOnReportClickListener may be
 * called any time before the user taps.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;

public class ReportOfOfferDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {

        private Context context;

        private OnReportClickListener onReportClickListener;


        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_report_of_offer);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
            setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);

            initView();
        }

        /**
         * @Description:初始化控件
         */
        private void initView(){
            TextView tvSure = findViewById(R.id.tv_dialog_report_sure);
            ImageView ivCancle = findViewById(R.id.iv_dialog_report_cancle);

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onReportClickListener != null){
                        // The dialog is handed over rather than dismissed here, so the listener
                        // chooses when to close it.
                        onReportClickListener.onSureReport(getDialog());
                    }
                }
            });

            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        public Builder setOnReportClickListener(OnReportClickListener onReportClickListener){
            this.onReportClickListener = onReportClickListener;
            return this;
        }
    }


    public interface OnReportClickListener{
        void onSureReport(Dialog dialog);
    }
}

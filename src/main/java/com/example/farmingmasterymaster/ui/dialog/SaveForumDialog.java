/*
 * Builds a centered, full-width dialog offering two choices, each a LinearLayout, that both report
 * back through one OnClickListener. The ll_no_open row calls onCancle and the ll_open row calls
 * onClick, each with the dialog, and neither dismisses it. This builder has no cancel icon, so
 * closing after either choice is left to the listener.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;

public class SaveForumDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * This is SaveForumDialog's own OnClickListener interface, not View.OnClickListener; its
         * two methods pair with the two rows.
         */
        private OnClickListener onClickListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_save_forum);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            initView();
        }


        /**
         * @Description:初始化
         */
        private void initView(){
            LinearLayout llNoOpen = findViewById(R.id.ll_no_open);
            LinearLayout llOpen = findViewById(R.id.ll_open);

            llNoOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        // Without a listener, both rows do nothing when tapped.
                        onClickListener.onCancle(getDialog());
                    }
                }
            });

            llOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        onClickListener.onClick(getDialog());
                    }
                }
            });
        }


        public Builder setOnClickListener(OnClickListener onClickListener){
            this.onClickListener = onClickListener;
            return this;
        }

    }


    public interface OnClickListener{
        void onClick(Dialog dialog);
        void onCancle(Dialog dialog);
    }
}

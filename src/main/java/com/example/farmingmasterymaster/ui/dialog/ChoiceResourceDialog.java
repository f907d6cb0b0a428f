/*
 * Bottom sheet that lets the user choose between picking an image or a video. The two choice rows
 * send a type code and the dialog to OnClickListener, and the cancel row dismisses. Choosing does
 * not close the sheet; the listener gets the dialog so it can close it.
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

/**
 * 选择图片或者视频
 */
public class ChoiceResourceDialog {

    public interface OnClickListener {
        void onClick(int type, Dialog dialog);//type   1：图片   2：视频
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnClickListener onClickListener;

        public Builder(Context context) {
            super(context);

            // 设置布局
            setContentView(R.layout.dialog_choice_resource);
            // 宽度铺满
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置动画
            setAnimStyle(R.style.BottomAnimStyle);
            // 底部显示
            setGravity(Gravity.BOTTOM);

            // initView must follow setContentView because it finds the three text views in
            // dialog_choice_resource.
            initView();
        }

        private void initView() {

            TextView tvChoiceImage = findViewById(R.id.tv_choice_image);
            TextView tvChoiceVideo = findViewById(R.id.tv_choice_video);
            TextView tvCancle = findViewById(R.id.tv_cancle);


            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            //选择视频
            tvChoiceVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If no listener is set, tapping a choice does nothing and the sheet stays
                    // open.
                    if(onClickListener != null){
                        // Code 2 is the video value described on the interface.
                        onClickListener.onClick(2,getDialog());
                    }
                }
            });

            //选择图片
            tvChoiceImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onClickListener != null){
                        // Code 1 is the image value; it is the only other code this sheet sends.
                        onClickListener.onClick(1,getDialog());
                    }
                }
            });
        }

        /**
         * The listener is read at click time, so setting it after construction still takes effect.
         */
        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }
    }
}

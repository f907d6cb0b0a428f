/*
 * Builds a centered dialog in which the user types a reply and confirms it. initView reuses the
 * dialog_comment layout and overrides its title and input hint. It wires the cancel icon to
 * dismiss, and the confirm view to a blank-text check followed by the OnReplyClick callback. The
 * text is read from the EditText only when confirm is tapped, so the builder stores nothing but
 * the listener.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;

public class ReplyDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {

        private OnReplyClick onReplyClick;


        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_comment);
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
            TextView tvTitle = findViewById(R.id.tv_dialog_comment_title);
            ImageView ivCancle = findViewById(R.id.iv_dialog_comment_cancle);
            EditText etContent = findViewById(R.id.tv_dialog_comment_content);
            TextView tvSure = findViewById(R.id.tv_dialog_comment_sure);

            // The layout's views carry comment-dialog ids, so the reply title and hint are set
            // here in code.
            tvTitle.setText("回复");

            etContent.setHint("请输入回复内容");

            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input shows a toast and returns early, so the listener is not called
                    // with text that EmptyUtils treats as empty.
                    if(EmptyUtils.isEmpty(etContent.getText().toString())){
                        ToastUtils.showCenterToast("请输入你的回复内容");
                        return;
                    }
                    if (onReplyClick != null){
                        // The dialog stays open after confirming; the listener gets it together
                        // with the text and decides when to dismiss.
                        onReplyClick.onReply(etContent.getText().toString(),getDialog());
                    }
                }
            });
        }

        public Builder setOnReplyClick(OnReplyClick onReplyClick){
            this.onReplyClick = onReplyClick;
            return this;
        }
    }


    public interface OnReplyClick{
        void onReply(String reply,Dialog dialog);
    }
}

/*
 * Centered dialog with a text field for writing a comment. On confirm it checks the current text:
 * empty input shows a centered toast and stops, and any other input is passed with the dialog to
 * OnCommentClick. The close icon dismisses. After a valid submit the dialog stays open until the
 * callback closes it.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;

/**
 * 评论弹窗
 */
public class CommentDialog {

    public interface OnCommentClick{
        void onComment(String content,Dialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder>{

        private OnCommentClick onCommentClick;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_comment);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // initView comes last because it looks up the close icon, input field and confirm
            // button in dialog_comment.
            initView();
        }

        private void initView(){

            ImageView ivCommentCancle = findViewById(R.id.iv_dialog_comment_cancle);
            EditText etTvCommentContent = findViewById(R.id.tv_dialog_comment_content);
            TextView tvCommentSure = findViewById(R.id.tv_dialog_comment_sure);

            ivCommentCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            tvCommentSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check runs on every click against the field's current text, so the user
                    // can correct it and press confirm again without reopening the dialog.
                    if(EmptyUtils.isEmpty(etTvCommentContent.getText().toString())){
                        ToastUtils.showCenterToast("请输入你的评论内容");
                        return;
                    }

                    if(Builder.this.onCommentClick != null){
                        // The text is read again at this point and passed without changes. The
                        // dialog is passed too, so the caller can dismiss it after handling the
                        // comment.
                        onCommentClick.onComment(etTvCommentContent.getText().toString(),Builder.this.getDialog());
                    }
                }
            });
        }

        /**
         * Returns the builder for chaining; the field is read only when confirm is pressed.
         */
        public Builder setOnCommentClick(OnCommentClick onCommentClick){
            this.onCommentClick = onCommentClick;
            return this;
        }
    }

}

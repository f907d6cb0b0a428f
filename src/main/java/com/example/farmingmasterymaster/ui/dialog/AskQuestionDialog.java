/*
 * Builds a centred, content-sized dialog with two tappable rows and a close icon. Each row reports
 * a fixed numeric code, together with the dialog, to one listener. Only the close icon dismisses,
 * so closing after a row tap is left to the listener.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;

public class AskQuestionDialog {

    public static class Builder extends BaseDialog.Builder{

        private OnQuestionClickListener onQuestionClickListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_ask_question);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        private void initView() {
            LinearLayout llQuestion = (LinearLayout) findViewById(R.id.ll_question);
            LinearLayout llQuestionOther = (LinearLayout) findViewById(R.id.ll_question_other);
            ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
            // The row with id ll_question reports 1 and ll_question_other reports 2; callers can
            // tell the choices apart only by this number.
            llQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onQuestionClickListener != null) {
                        onQuestionClickListener.onQuestionClick(1, getDialog());
                    }
                }
            });
            llQuestionOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onQuestionClickListener != null) {
                        onQuestionClickListener.onQuestionClick(2, getDialog());
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Can be set after construction because both row handlers read the field at click time.
         */
        public Builder setOnQuestionClickListener(OnQuestionClickListener onQuestionClickListener) {
            this.onQuestionClickListener = onQuestionClickListener;
            return this;
        }
    }

    /**
     * type is 1 or 2, as sent by the two row handlers in initView.
     */
    public interface OnQuestionClickListener {
        void onQuestionClick(int type, Dialog dialog);
    }
}

/*
 * Builds a full-width bottom sheet with three text buttons: two report a choice code to a listener
 * and the third dismisses. The window settings come before initView, and the views it looks up
 * come from dialog_choice_image.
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

public class ChoiceImageDialog {
    public static class Builder extends BaseDialog.Builder<Builder> {
        private OnChoiceImageListener onChoiceImageListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_choice_image);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            initView();
        }

        private void initView() {
            TextView tvChoiceImage = findViewById(R.id.tv_choice_image);
            TextView tvChoiceCamera = findViewById(R.id.tv_choice_camera);
            TextView tvCancle = findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // tv_choice_image reports 1 and tv_choice_camera reports 2. The sheet stays open until
            // the listener or the cancel button closes it.
            tvChoiceImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChoiceImageListener != null) {
                        onChoiceImageListener.onChoice(1, getDialog());
                    }

                }
            });

            tvChoiceCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChoiceImageListener != null) {
                        onChoiceImageListener.onChoice(2, getDialog());
                    }
                }
            });
        }

        /**
         * Can be set after construction because both choice handlers read the field at click time.
         */
        public Builder setOnChoiceImageListener(OnChoiceImageListener listener) {
            this.onChoiceImageListener = listener;
            return this;
        }
    }

    /**
     * type is 1 or 2 as sent by the two handlers; the dialog is passed along so the listener can
     * dismiss it once done.
     */
    public interface OnChoiceImageListener {
        void onChoice(int type, Dialog dialog);
    }
}

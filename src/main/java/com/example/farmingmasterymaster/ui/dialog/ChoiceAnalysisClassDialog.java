/*
 * Builds a 300dp-wide centred dialog with two options and a close icon, reporting the tapped
 * option as code 1 or 2 together with the dialog. initView runs inside the constructor and keeps
 * tvTitle in a field, which lets setTitle change the heading after the builder is created.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SizeUtils;

public class ChoiceAnalysisClassDialog {
    public static class Builder extends BaseDialog.Builder<Builder> {

        private OnDialogClickListener onDialogClickListener;
        private TextView tvTitle;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_choice_analysis_class);
            // Uses the platform toast animation, unlike the bottom-sheet styles set by the other
            // builders in this package.
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            // dp2px converts 300dp to pixels for the current density, so the dialog keeps the same
            // physical width across screens.
            setWidth(SizeUtils.dp2px(getContext(), 300));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        private void initView() {
            ImageView ivClose = findViewById(R.id.iv_close);
            tvTitle = findViewById(R.id.tv_title);
            TextView tvCow = findViewById(R.id.tv_cow);
            TextView tvSleep = findViewById(R.id.tv_sleep);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // tv_cow reports 1 and tv_sleep reports 2. Neither dismisses the dialog; that is left
            // to the listener, which receives it.
            tvCow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDialogClickListener != null) {
                        onDialogClickListener.onDialogClick(1, getDialog());
                    }
                }
            });
            tvSleep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDialogClickListener != null) {
                        onDialogClickListener.onDialogClick(2, getDialog());
                    }
                }
            });
        }

        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            this.onDialogClickListener = onDialogClickListener;
            return this;
        }

        /**
         * Depends on tvTitle, which the constructor fills through initView. A null or empty title
         * leaves the layout's own heading in place.
         */
        public Builder setTitle(String title) {
            if (EmptyUtils.isNotEmpty(tvTitle) && EmptyUtils.isNotEmpty(title)) {
                tvTitle.setText(title);
            }
            return this;
        }
    }

    public interface OnDialogClickListener {
        void onDialogClick(int type, Dialog dialog);
    }

}

/*
 * Builds a 300dp-wide centred dialog offering two kinds of question post, each reported as a
 * numeric code to a listener. A close icon dismisses the dialog. Like ChoiceAnalysisClassDialog,
 * it uses the platform toast animation and sizes its width with dp2px.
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

public class ChoicePostAskQuestionTypesDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener onListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_choice_ask_question_types);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            setWidth(SizeUtils.dp2px(getContext(), 300));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        private void initView() {
            TextView tvPostAskSick = findViewById(R.id.tv_post_ask_sick);
            TextView tvPostAskNormal = findViewById(R.id.tv_post_ask_normal);
            ImageView ivClose = findViewById(R.id.iv_close);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // tv_post_ask_sick sends 1 and tv_post_ask_normal sends 2. The listener is checked
            // through EmptyUtils, so with none set a tap does nothing and the dialog stays open.
            tvPostAskSick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(EmptyUtils.isNotEmpty(onListener)){
                        onListener.onClick(1,getDialog());
                    }
                }
            });

            tvPostAskNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(EmptyUtils.isNotEmpty(onListener)){
                        onListener.onClick(2,getDialog());
                    }
                }
            });
        }

        /**
         * Can be set after construction because both option handlers read the field at click time.
         */
        public Builder setOnListener(OnListener onListener) {
            this.onListener = onListener;
            return this;
        }


    }

    /**
     * choice is 1 or 2 as sent from initView. Dismissing the dialog it receives is up to the
     * listener, since neither option handler does so.
     */
    public interface OnListener {
        void onClick(int choice, Dialog dialog);
    }
}

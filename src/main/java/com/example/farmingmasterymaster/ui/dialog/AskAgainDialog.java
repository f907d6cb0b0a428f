/*
 * Builds a bottom sheet with a text field and a reply button that passes the typed follow-up text
 * to a caller-supplied listener. The constructor sets the layout, gravity and size before initView
 * looks up the views and wires the button.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;

public class AskAgainDialog {
    public static class Builder extends BaseDialog.Builder<Builder> {

        private OnAskAgainClickListener onAskAgainClickListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_ask_again);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        private void initView() {
            TextView tvReply = findViewById(R.id.tv_reply);
            EditText etContent = findViewById(R.id.et_ask_again_content);
            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input shows a centred toast and returns here, so the listener never
                    // receives empty text.
                    if(EmptyUtils.isEmpty(etContent.getText().toString())){
                        ToastUtils.showCenterToast("请输入追问内容");
                        return;
                    }

                    // This builder has no dismiss call of its own; the listener receives the
                    // dialog and can close it after handling the text.
                    if (onAskAgainClickListener != null) {
                        onAskAgainClickListener.onAskClick(etContent.getText().toString(), getDialog());
                    }
                }
            });
        }

        /**
         * Can be called after construction because the reply handler reads the field only at click
         * time.
         */
        public Builder setOnAskAgainClickListener(OnAskAgainClickListener listener) {
            this.onAskAgainClickListener = listener;
            return this;
        }
    }

    public interface OnAskAgainClickListener {
        void onAskClick(String content, Dialog dialog);
    }
}

/*
 * Builds a bottom-anchored, full-width text input dialog on BaseDialog.Builder. The constructor
 * wires the send button, the keyboard's send action and a show listener. Both send paths end in
 * send(), which passes the trimmed text to the listener from setOnInputListener.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;

/**
 * 底部文字输入弹窗
 */
public class InputTextMsgDialog {

    /**
     * Bottom input bar with a text field and a send button; the keyboard opens with it. Send (or
     * the keyboard's send key) hands the typed text, possibly empty, and the dialog to the
     * listener, which decides what to post and closes the dialog.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Kept as a field because send() reads its text at each tap, long after the constructor
         * has run.
         */
        private final EditText etContent;
        private onInputListener onInputListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_input_text_msg);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            etContent = findViewById(R.id.et_dialog_input_text_msg);
            TextView tvSend = findViewById(R.id.tv_dialog_input_text_msg_send);
            tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    send();
                }
            });
            // Returns true only for IME_ACTION_SEND, marking that action handled; other actions
            // return false so the field's default handling still runs.
            etContent.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            });
            // Focus and the keyboard are requested on show, once the field is in a window.
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            addOnShowListener(dialog -> {
                etContent.requestFocus();
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }

        /**
         * With no listener, a tap does nothing and the dialog stays open. Because of trim(),
         * whitespace-only input arrives as an empty string.
         */
        private void send() {
            if (onInputListener != null) {
                onInputListener.onInput(etContent.getText().toString().trim(), getDialog());
            }
        }

        /**
         * May be called after construction, since send() reads the field at tap time.
         */
        public Builder setOnInputListener(onInputListener onInputListener) {
            this.onInputListener = onInputListener;
            return this;
        }
    }

    public interface onInputListener {
        void onInput(String msg, Dialog dialog);
    }
}
